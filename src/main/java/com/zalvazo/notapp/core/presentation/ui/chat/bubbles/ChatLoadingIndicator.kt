/*
 * Draws a row of pulsing dots as a loading indicator. One infinite transition drives a separate
 * alpha animation for each dot, and each one starts later by an equal slice of the duration.
 * DotsDrawer reads these animated states at draw time to set each dot's transparency and radius.
 * The canvas is sized to hold every dot at its largest scale.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.appColors

@Composable
fun ChatLoadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.appColors.loadingIndicator,
    dotCount: Int = 3,
    dotSize: Dp = 8.dp,
    dotSpacing: Dp = 10.dp,
    durationMillis: Int = 600,
    minValue: Float = 0.1f,
    maxValue: Float = 1f,
    scaleAmount: Float = .12f
) {
    val density = LocalDensity.current
    val transition = rememberInfiniteTransition(label = "chat_loading")

    val indices = remember(dotCount, durationMillis, minValue, maxValue) { List(dotCount) { it } }

    // A dot starts its cycle after durationMillis / dotCount * index ms: with the defaults of 600
    // ms and 3 dots, that is 0, 200 and 400 ms. Reverse mode runs alpha from minValue to maxValue
    // and back again.
    val alphas = indices.map { index ->
        transition.animateFloat(
            initialValue = minValue,
            targetValue = maxValue,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = durationMillis,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Reverse,
                initialStartOffset = StartOffset(
                    offsetMillis = durationMillis / dotCount * index
                )
            ),
            label = "dot_$index"
        )
    }

    val dotSizePx = with(density) { dotSize.toPx() }
    val spacingPx = with(density) { dotSpacing.toPx() }

    // Alphas are State objects, so the drawer reads their current values on every frame; remember
    // rebuilds the drawer only when one of its inputs changes.
    val drawDots = remember(dotCount, dotSizePx, spacingPx, alphas, scaleAmount, minValue, maxValue, color) {
        DotsDrawer(
            dotSize = dotSizePx,
            dotCount = dotCount,
            dotSpacing = spacingPx,
            alphas = alphas,
            scaleAmount = scaleAmount,
            minValue = minValue,
            maxValue = maxValue,
            color = color
        )
    }

    Canvas(
        modifier = modifier
            .width(
                with (density) {
                    // Width is dotCount × dotSize plus (dotCount − 1) × spacing; the defaults give
                    // 3 × 8 + 2 × 10 = 44 dp.
                    val dotSize2 = dotCount * dotSizePx
                    val spacing = (dotCount - 1) * spacingPx
                    val width = spacing + dotSize2
                    width.toDp()
                }
            )
            .height(
                with (density) {
                    // Height leaves room for the largest dot, which DotsDrawer scales by 1 +
                    // scaleAmount: 8 dp × 1.12 = 8.96 dp.
                    val size = scaleAmount + 1f
                    val height = size * dotSizePx
                    height.toDp()
                }
            ),
        onDraw = drawDots
    )
}
