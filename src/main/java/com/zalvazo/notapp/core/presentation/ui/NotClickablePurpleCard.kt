/*
 * Draws a card with a tinted plate behind it that looks pressed in when touched, and delivers
 * clicks after a delay. One MutableInteractionSource links the front card's clickable to
 * PressOffsetAnimationEffect. That effect moves two Animatable offsets, and the front card and
 * back plate read them in their offset lambdas. The three layers are stacked in one padded Box, so
 * on a press the front card shifts down and right over the static base.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun NotClickablePurpleCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    deferClickMillis: Int = 250,
    shape: Shape = RoundedCornerShape(16.dp),
    borderColor: Color = MaterialTheme.colorScheme.primary,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    content: @Composable BoxScope.() -> Unit,
) {
    val scope = rememberCoroutineScope()

    val density = LocalDensity.current
    // Pixel offsets depend on density: at density 2.0, 4.dp gives 8f and 3.dp gives 6f. Both are
    // keys of the LaunchedEffect below, so it restarts if density changes.
    val pressOffsetPx = with(density) { 4.dp.toPx() }
    val topPressOffsetPx = with(density) { 3.dp.toPx() }

    val frontOffset = remember { Animatable(0f) }
    // Starts at topPressOffsetPx rather than 0. That value passes the effect's range check, so it
    // is kept until a release animates it to 0.
    val topPlateOffset = remember { Animatable(topPressOffsetPx) }

    // Shared by the front card's clickable, which emits press events into it, and by the effect,
    // which collects them.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(
        bounded = true,
        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer {
                shadowElevation = 0.dp.toPx()
            },
        contentAlignment = Alignment.Center
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    shadowElevation = 0.dp.toPx()
                },
            contentAlignment = Alignment.TopStart
        ) {
            // Runs for as long as this Box stays composed, because the effect keeps collecting
            // interactions until it is cancelled. A key change cancels it and starts it again.
            LaunchedEffect(interactionSource, pressOffsetPx, topPressOffsetPx, topPressOffsetPx) {
                PressOffsetAnimationEffect(
                    enabled = true,
                    frontOffset = frontOffset,
                    topPlateOffset = topPlateOffset,
                    pressOffsetPx = pressOffsetPx,
                    topPressOffsetPx = topPressOffsetPx,
                    interactionSource = interactionSource
                )
            }

            Box(
                modifier = Modifier.padding(vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                // Back plate: a translucent primary-colored shape moved diagonally by
                // topPlateOffset, so its edge shows past the base where it is shifted.
                Box(
                    modifier = Modifier
                        .offset {
                            // The same value is used for x and y, so the shift is always diagonal
                            // toward the bottom right. roundToInt turns, for example, 5.6f into 6
                            // px.
                            IntOffset(
                                x = topPlateOffset.value.roundToInt(),
                                y = topPlateOffset.value.roundToInt()
                            )
                        }
                        .fillMaxSize()
                        .background(
                            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.45f),
                            shape = shape
                        )
                )

                // Static base in the background color, drawn above the plate so that only the
                // plate's shifted part stays visible.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = backgroundColor, shape = shape)
                        .clip(shape),
                    contentAlignment = Alignment.TopStart
                ) {}

                // The front card is drawn last. It moves with frontOffset and is the only layer
                // that takes clicks.
                Box(
                    modifier = Modifier
                        .offset {
                            IntOffset(
                                x = frontOffset.value.roundToInt(),
                                y = frontOffset.value.roundToInt()
                            )
                        }
                        .fillMaxSize()
                        .background(color = backgroundColor, shape = shape)
                        .border(0.5.dp, borderColor, shape)
                        .clip(shape)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = indication
                        ) {
                            // The click is delivered after an optional delay so the press animation can play
                            scope.launch {
                                // A zero or negative value skips the delay. Because scope comes
                                // from rememberCoroutineScope, leaving composition during the
                                // delay cancels it, and onClick is then not called.
                                if (deferClickMillis > 0) delay(deferClickMillis.toLong())
                                onClick()
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    content()
                }
            }
        }
    }
}
