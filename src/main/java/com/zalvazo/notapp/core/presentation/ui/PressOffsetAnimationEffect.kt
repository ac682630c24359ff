/*
 * Turns press events into offsets for the front card and back plate. A press snaps both to their
 * pressed values, and a release or cancel animates both back to 0. It suspends while collecting,
 * so it stops only when its coroutine is cancelled.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.PressOffsetAnimationEffect(
    enabled: Boolean,
    frontOffset: Animatable<Float, AnimationVector1D>,
    topPlateOffset: Animatable<Float, AnimationVector1D>,
    pressOffsetPx: Float,
    topPressOffsetPx: Float,
    interactionSource: MutableInteractionSource
) {
    if (!enabled) {
        frontOffset.snapTo(0f)
        topPlateOffset.snapTo(0f)
        return
    }

    // Values left outside the allowed range, for example after the pixel sizes shrink, are reset
    // to 0.
    if (frontOffset.value !in 0f..pressOffsetPx) frontOffset.snapTo(0f)
    if (topPlateOffset.value !in 0f..topPressOffsetPx) topPlateOffset.snapTo(0f)

    interactionSource.interactions.collect { interaction ->
        when (interaction) {
            is PressInteraction.Press -> launch {
                frontOffset.snapTo(pressOffsetPx)
                topPlateOffset.snapTo(topPressOffsetPx)
            }

            is PressInteraction.Release,
            is PressInteraction.Cancel -> launch {
                // The two animations run one after the other, so the plate starts returning only
                // once the front card is back at 0.
                frontOffset.animateTo(0f)
                topPlateOffset.animateTo(0f)
            }
        }
    }
}
