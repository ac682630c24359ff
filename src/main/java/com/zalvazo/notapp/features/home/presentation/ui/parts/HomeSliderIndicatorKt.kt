/*
 * Draws a slider page indicator: a stretched background image with a row of dots layered above it.
 * The dot at index page is lit in the accent color with a glow and a thin white border. The
 * background width comes from the dot count and never drops below minWidth, and the row is padded
 * so the dots sit centered over it.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.indicator_bg
import org.jetbrains.compose.resources.painterResource
import app.theme2.appColors
import app.ui.modifier.neonBottomGlow

internal val minWidth = 99.dp
internal val indicatorHeight = 20.dp
internal val dotSize = 8.dp
internal val dotSpacing = 8.dp

private val edgePadding = 12.dp
private val containerPadding = 16.dp

@Composable
internal fun HomeSliderIndicator(
    modifier: Modifier,
    total: Int,
    page: Int,
) {
    // With zero or one page there is nothing to switch between, so no indicator is composed.
    if (total <= 1) return

    // Worked example, total = 3: selectedWidth = 24 + 24 + 16 = 64dp and measuredWidth = 96dp, so
    // width = max(99, 96) = 99dp. With total = 5 the width is 96 + 32 = 128dp, which is above the
    // floor.
    val selectedWidth = (edgePadding * 2) + (dotSize * total) + (dotSpacing * (total - 1))
    val measuredWidth = selectedWidth + (containerPadding * 2)
    val width = maxOf(minWidth, measuredWidth)
    // Width of the dots alone, used to center them inside the background
    val fillWidth = (dotSize * total) + (dotSpacing * (total - 1))
    // For total = 3, fillWidth = 40dp and the padding is (99 − 40) / 2 = 29.5dp per side, so the
    // padded row spans the full 99dp and its dots land centered.
    val horizontalPadding = maxOf(
        (width - fillWidth) / 2f,
        edgePadding,
    )

    Box(modifier = modifier) {
        // Drawn at zIndex 5, under the dots at 6, and stretched with FillBounds to exactly width ×
        // indicatorHeight. The 1.5dp offset nudges it below the Box's bottom edge.
        Image(
            painter = painterResource(Res.drawable.indicator_bg),
            contentDescription = null,
            modifier = Modifier
                .width(width)
                .height(indicatorHeight)
                .align(Alignment.BottomCenter)
                .zIndex(5f)
                .offset(y = 1.5.dp),
            contentScale = ContentScale.FillBounds,
        )

        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = horizontalPadding)
                .zIndex(6f),
            horizontalArrangement = Arrangement.spacedBy(dotSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            repeat(total) { index ->
                val selected = index == page
                // A page outside 0 until total selects no dot, so every dot shows muted.
                val color = if (selected) MaterialTheme.appColors.accent else MaterialTheme.appColors.muted
                // Each dot animates toward its own target, so on a page change the old dot fades
                // out while the new one fades in.
                val animatedColor by animateColorAsState(
                    targetValue = color,
                    label = "indicator-color",
                )
                Box(
                    modifier = Modifier
                        .then(
                            if (selected) {
                                // The glow comes before size and clip so the circular clip does
                                // not cut it off. It uses the target color, so it shows full
                                // accent while the fill is still animating.
                                Modifier.neonBottomGlow(
                                    cornerRadius = dotSize / 2,
                                    glowColor = color,
                                    radius = 100.dp,
                                    spread = 0.dp,
                                    offsetY = 6.dp,
                                )
                            } else {
                                Modifier
                            }
                        )
                        .size(dotSize)
                        .clip(CircleShape)
                        .background(animatedColor)
                        .then(
                            if (selected) {
                                Modifier.border(
                                    width = .25.dp,
                                    color = Color.White,
                                    shape = CircleShape,
                                )
                            } else {
                                Modifier
                            }
                        ),
                )
            }
        }
    }
}
