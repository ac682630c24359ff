/*
 * Renders one tappable purple card for the first item of a PatoghSection, or nothing when the
 * section has no items. A left text column shows the item's title beside a location-pin icon, with
 * the description under it, and a square image sits on the right. The whole card reports taps
 * through onClick without passing the item, so callers must already know which section was tapped.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home2.PatoghSection
import com.zalvazo.notapp.core.presentation.ui.NotClickablePurpleCard
import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import ui.image.ContentText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.location_pin_filled

@Composable
fun HomePatoghSection(
    section: PatoghSection,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Only the first item is shown; an empty list returns before any layout, so the section takes
    // up no space.
    val item = section.items.firstOrNull() ?: return
    val cardShape = RoundedCornerShape(8.dp)
    // Description text uses the background's content color at 75% opacity so it reads as secondary
    // to the title.
    val subTextColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.75f)
    val horizontalPadding = 24.dp
    val innerHorizontalPadding = 12.dp
    val iconSize = 24.dp
    val innerGap = 8.dp
    // The outer Box insets the card by 24.dp on each side, and the card fills the width that
    // remains.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        NotClickablePurpleCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            onClick = onClick,
            shape = cardShape
        ) {
            // The Row repeats the card's 80.dp height so CenterVertically centers content against
            // the full card, inside 12.dp side padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(horizontal = innerHorizontalPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start

            ) {
                // weight(1f) gives the text column whatever width is left after the 12.dp spacer
                // and the 72.dp image box.
                Column(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Center
                ) {
                    NotIconWithText (
                        text = item.title,
                        textStyle = MaterialTheme.typography.labelLarge,
                        iconSize = iconSize,
                        spacing = innerGap,
                        icon = Res.drawable.location_pin_filled
                    )
                    // A null or blank description falls back to the fixed text. Start padding is
                    // 24.dp + 8.dp = 32.dp, the iconSize and spacing passed to
                    // NotIconWithText.
                    Text(
                        text = item.description?.takeIf { it.isNotBlank() } ?: "\u0634\u0647\u0631 \u0628\u06cc\u062f\u0627\u0631\u0647\u061b \u0647\u0645\u200c\u0641\u0631\u06a9\u0627\u0646\u0633\u200c\u0647\u0627\u062a\u0648 \u067e\u06cc\u062f\u0627 \u06a9\u0646.",
                        style = MaterialTheme.typography.bodySmall,
                        color = subTextColor,
                        modifier = Modifier.padding(start = iconSize + innerGap)
                    )
                }
                Spacer(Modifier.width(12.dp))
                // This 72.dp box is centered in the 80.dp row, leaving 4.dp above and below: (80 -
                // 72) / 2 = 4.
                Box(
                    modifier = Modifier.size(72.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The 8.dp corner radius matches cardShape, so the image corners echo the
                    // card's corners.
                    ContentText(
                        item.image,
                        Modifier.matchParentSize(),
                        cornerRadius = 8.dp
                    )
                }
            }
        }
    }
}
