/*
 * Builds a Material 3 tab row whose labels fade between full and 0.65 alpha and whose selection is
 * marked by a layered pill indicator. EventTabsRow draws one EventTab per title and passes the
 * clicked index back through onSelect. It also gives the same packed color Long to the indicator
 * and to the divider drawn by TextLabelKt kind 0. The caller owns selectedIndex; the row only
 * reports clicks, so nothing moves until the caller updates it.
 */
package app.event.ui3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.modifier.neonBottomGlow
import app.ui.modifier.neonBorder

@Composable
fun EventTab(title: String, selected: Boolean, onClick: () -> Unit) {
    // Unselected tabs dim to 0.65 alpha, and the spring animates toward the new target, so a tab
    // switch fades one label up and another down.
    val targetAlpha = if (selected) 1f else 0.65f
    val alpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = spring(stiffness = 200f),
        label = "eventTabAlpha"
    )
    
    val color = MaterialTheme.colorScheme.onBackground.copy(alpha = alpha)
    Tab(
        selected = selected,
        onClick = onClick,
        text = {
            Text(
                text = title,
                color = color,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    )
}

@Composable
fun EventTabsRow(
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    tabs: List<String>,
    modifier: Modifier,
    color: Long
) {
    // The transparent container lets whatever lies behind the row show through, and the divider is
    // a 1.5 dp line in the same color.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.fillMaxWidth(),
        containerColor = Color.Transparent,
        indicator = { tabPositions ->
            PurplePillIndicator(tabPositions, selectedIndex, color)
        },
        divider = { TextLabelKt(color, 0)() }
    ) {
        // Selection is matched by position, so duplicate titles still work, and an out-of-range
        // selectedIndex leaves every tab unselected.
        tabs.forEachIndexed { index, title ->
            EventTab(
                title = title,
                selected = selectedIndex == index,
                onClick = { onSelect(index) }
            )
        }
    }
}

/**
 * color holds a Compose Color's packed ULong bits in a Long, and each layer rebuilds it with
 * toULong.
 */
@Composable
fun PurplePillIndicator(tabPositions: List<TabPosition>, selectedIndex: Int, color: Long) {
    // An index with no tab position, such as -1 or any index when tabs is empty, returns early and
    // draws no indicator.
    val currentTabPosition = tabPositions.getOrNull(selectedIndex) ?: return
    // Corners of 50 percent turn the 3 dp bar into a pill.
    val shape = RoundedCornerShape(50)

    Box(
        modifier = Modifier
            .tabIndicatorOffset(currentTabPosition)
            .fillMaxWidth()
            .height(3.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Boxes draw in declaration order: glow at the bottom, then fill, then border, then the
        // centre line on top.
        Box(
            modifier = Modifier
                .matchParentSize()
                .neonBottomGlow(50.dp, Color(color.toULong()), null, shape, 3.dp)
        )
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Color(color.toULong()), shape)
        )
        Box(
            modifier = Modifier
                .matchParentSize()
                .neonBorder(50.dp, Color(color.toULong()), null, shape)
        )
        // A 1 dp onBackground line runs across the middle of the pill and is drawn last, so it
        // sits over the colored fill.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    color = MaterialTheme.colorScheme.onBackground,
                    shape = shape
                )
        )
    }
}
