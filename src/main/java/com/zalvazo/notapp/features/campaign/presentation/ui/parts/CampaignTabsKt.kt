/*
 * Draws the campaign screen's tab strip: CampaignTabsRow puts one CampaignTab per title in a
 * transparent TabRow and passes the row's measured tab positions to PurplePillIndicator, which
 * stacks a purple pill under the selected tab. Selection is not stored here. The caller owns
 * selectedTabIndex, receives the tapped index through onSelect, and must pass it back to move the
 * highlight and indicator.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui.parts

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.modifier.neonBorder
import app.ui.modifier.neonBottomGlow

@Composable
fun CampaignTab(title: String, selected: Boolean, onClick: () -> Unit) {
    // The text opacity animates between 1 for the selected tab and 0.65 otherwise, so a change of
    // selection fades instead of jumping, and the low-stiffness spring keeps the fade slow.
    val alpha by animateFloatAsState(
        targetValue = if (selected) 1f else 0.65f,
        animationSpec = spring(stiffness = Spring.StiffnessLow),
        label = "tabAlpha"
    )
    // copy replaces the theme colour's own alpha with the animated value rather than scaling it.
    val textColor = MaterialTheme.colorScheme.onBackground.copy(alpha = alpha)

    Tab(
        selected = selected,
        onClick = onClick,
        text = {
            Text(
                text = title,
                color = textColor,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium
            )
        }
    )
}

@Composable
fun CampaignTabsRow(
    selectedTabIndex: Int,
    onSelect: (Int) -> Unit,
    tabs: List<String>,
    modifier: Modifier,
    purple: Color
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.fillMaxWidth(),
        containerColor = Color.Transparent,
        indicator = { tabPositions -> PurplePillIndicator(tabPositions, selectedTabIndex, purple) },
        divider = { HorizontalDivider(color = purple) }
    ) {
        // Each tab reports its own list index, so the order of titles in tabs sets the indices the
        // caller receives.
        tabs.forEachIndexed { index, title ->
            CampaignTab(title, index == selectedTabIndex) { onSelect(index) }
        }
    }
}

@Composable
fun PurplePillIndicator(
    tabPositions: List<TabPosition>,
    selectedTabIndex: Int,
    purple: Color
) {
    // When the index has no matching position, as with an empty tab list or an index past the end,
    // nothing is drawn and no exception is thrown.
    val current = tabPositions.getOrNull(selectedTabIndex) ?: return
    val pillHeight = 3.dp
    // Corners at 50 percent make each end of the 3 dp line a half circle at any width.
    val pillShape = RoundedCornerShape(50)

    // tabIndicatorOffset moves and sizes this box to the selected tab's left edge and width, which
    // fillMaxWidth then fills. The children stack in order: the glow sits at the bottom, the fill
    // and border go over it, and the 1 dp centred line is drawn last, on top.
    Box(
        modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(current) }
            .fillMaxWidth()
            .height(pillHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // glow زیر خط
        Box(
            modifier = Modifier.matchParentSize()
                .neonBottomGlow(50.dp, purple, null, pillShape)
        )

        // متن خط
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(purple, pillShape)
        )

        // قاب نئونی دور خط
        Box(
            modifier = Modifier
                .matchParentSize()
                .neonBorder(50.dp, purple, null, pillShape)
        )

// هایلایت داخلی
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(50))
        )
    }
}
