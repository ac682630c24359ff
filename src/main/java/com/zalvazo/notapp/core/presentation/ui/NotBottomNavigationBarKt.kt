/*
 * Draws a rounded bottom navigation bar with one equal-width column per tab and a glowing
 * indicator that slides along the top edge above the selected tab. After layout the bar stores its
 * own measured width in pixels. That width, the tab count and selectedIndex give the indicator's
 * target x offset, and a spring animation follows that target. The indicator stacks two layers
 * that share the same offset: a hexagonal soft shadow and a thin pill-shaped neon bar. Tapping a
 * column reports its index through onSelect, while the caller owns and passes back selectedIndex.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.theme2.appColors
import app.ui.modifier.cardDropShadow
import app.ui.modifier.neonBottomGlow
import dev.chrisbanes.haze.HazeState
import app.ui.modifier.neonBorder
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
public fun NavigationPolygonGlow(
    color: Color,
    modifier: Modifier,
) {
    // remember keeps a single shape object across recompositions; the lambda still runs again for
    // every size it is asked to outline.
    val shape = remember {
        GenericShape { size, _ ->
            val w = size.width
            val h = size.height

            // k is the vertical depth of each slanted edge, 20% of the width; with a 100px wide
            // box k is 20px, so the side walls run from y=20 to y=h-20.
            val k = w * 0.2f

            // The points trace a vertical hexagon: top centre, right shoulder, right foot, bottom
            // centre, left foot, left shoulder.
            moveTo(size.width / 2f, 0f)
            lineTo(size.width, k)
            lineTo(size.width, h - k)
            lineTo(size.width / 2f, h)
            lineTo(0f, h - k)
            lineTo(0f, k)
            close()
        }
    }

    val widthDp = 40.dp   // ширина полоски
    val heightDp = 80.dp  // высота "полигона"

    // The Box has no content, so only the drop shadow cast in the hexagon shape shows, as a soft
    // glow at 25% of the given alpha.
    Box(
        modifier = modifier
            .width(widthDp)
            .height(heightDp)
            .cardDropShadow(
                shape = shape,
                color = color.copy(alpha = 0.25f),
                radius = 26.dp,
                offsetY = 0.dp,
            )
    )
}

@Composable
public fun NavigationTopIndicator(
    color: Color,
    modifier: Modifier,
) {
    // The 50 is a percent of the smaller side, so on the 3dp-high bar the ends are fully round.
    val shape = RoundedCornerShape(50)
    // Children paint in order: outer glow, solid fill, neon border, then a 1dp centre line on top.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .neonBottomGlow(
                    glowColor = color,
                    shape = shape,
                    radius = 16.dp,
                    offsetY = 2.dp,
                    spread = 3.dp,
                    cornerRadius = 50.dp,
                )
        )

        Box(
            modifier = Modifier
                .matchParentSize()
                .background(color, shape),
        )

        Box(
            modifier = Modifier
                .matchParentSize()
                .neonBorder(
                    glowColor = color,
                    cornerRadius = 50.dp,
                    shape = shape,
                ),
        )

        Box(
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colorScheme.onBackground, shape),
        )
    }
}

@Composable
internal fun NotBottomNavigationBar(
    tabs: List<BottomBarTab>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier,
) {
    val hazeState = remember { HazeState() }

    val shape = RoundedCornerShape(24.dp)

    // A value of 0 means the bar has not been measured yet; writing the measured width into this
    // state recomposes the bar so the indicator can be placed.
    val scopeRowWidthPx = remember { mutableStateOf(0f) }

    val density = LocalDensity.current

    // onGloballyPositioned comes after the padding in the chain, so the width it reports excludes
    // the 24dp side padding and matches the Row that holds the tabs.
    Box(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .padding(bottom = 4.dp)
            .height(80.dp)
            .run {
                this
                    .border(1.dp, MaterialTheme.colorScheme.background, RoundedCornerShape(24.dp))
                    .cardDropShadow(
                        shape = RoundedCornerShape(24.dp),
                    )
            }
            .background(MaterialTheme.colorScheme.surface, shape = shape)
            .clip(shape)
            .cardDropShadow(
                shape = RoundedCornerShape(24.dp),
            )
            .onGloballyPositioned { coords ->
                scopeRowWidthPx.value = coords.size.width.toFloat()
            },
        contentAlignment = Alignment.TopStart
    ) {

        // Example: width 1000px, 4 tabs, selectedIndex 2, density 2: each tab is 250px, the centre
        // is 2.5*250=625px, and subtracting half of 40dp (40px) gives 585px, which is 292.5dp.
        val targetIndicatorX = remember(
            scopeRowWidthPx.value,
            selectedIndex,
            tabs.size,
            density
        ) {
            // This guard avoids a division by zero tabs and avoids placing the indicator before
            // the width is known.
            if (scopeRowWidthPx.value <= 0f || tabs.isEmpty()) {
                0.dp
            } else {
                val perItemWidthPx = scopeRowWidthPx.value / tabs.size.toFloat()
                val centerPx = (selectedIndex + 0.5f) * perItemWidthPx

                with(density) {
                    (centerPx - 40.dp.toPx() / 2f).toDp()
                }
            }
        }

        // A damping ratio below 1 lets the indicator overshoot slightly before it settles on the
        // new tab.
        val indicatorXDp by animateDpAsState(
            targetValue = targetIndicatorX,
            animationSpec = spring(
                dampingRatio = 0.75f,
                stiffness = 400f
            ),
            label = "indicatorOffset"
        )

        // The indicator is skipped until the bar has been measured, so it does not show at x=0
        // first and then jump.
        if (scopeRowWidthPx.value > 0f) {
            // The hexagon is 40dp wide, like the top bar, so the same indicatorXDp centres both;
            // the 3dp y offset starts it just under the 3dp bar.
            NavigationPolygonGlow(
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .zIndex(5f)
                    .align(Alignment.TopStart)
                    .offset(
                        x = indicatorXDp,
                        y = 0.dp + 3.dp,
                    )
            )

            NavigationTopIndicator(
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .zIndex(5f)
                    .align(Alignment.TopStart)
                    .offset(x = indicatorXDp, y = 0.dp)
                    .width(40.dp)
                    .height(3.dp),
            )
        }

        // weight(1f) on every column gives equal widths, which the indicator maths assumes by
        // dividing the width by tabs.size.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(24.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            tabs.forEachIndexed { index, item ->
                val isSelected = index == selectedIndex
                val iconTint =
                    if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.appColors.inactive
                // The resolved title serves as both the visible label and the icon's content
                // description.
                val title = stringResource(item.titleRes)

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .pointerInput(Unit) { detectTapGestures { onSelect(index) } },
                    verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(item.icon),
                        contentDescription = title,
                        modifier = Modifier.size(32.dp),
                        tint = iconTint,
                    )

                    Text(
                        title,
                        color = iconTint,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}
