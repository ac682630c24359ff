/*
 * Keeps two plate offsets in step with a press interaction stream. Each offset that lies outside 0
 * to its press offset is first snapped to 0. Then every interaction is collected and handed to
 * PressInteractionCollector together with this function's coroutine scope.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.coroutineScope

suspend fun PressOffsetAnimationEffect2(
    frontPlateOffset: Animatable<Float, AnimationVector1D>,
    pressOffsetPx: Float,
    topPlateOffset: Animatable<Float, AnimationVector1D>,
    topPressOffsetPx: Float,
    interactionSource: MutableInteractionSource
) {
    // With a pressOffsetPx of 8, a leftover value of 12 or -3 snaps to 0, while 5 stays. A
    // negative pressOffsetPx gives an empty range, so the offset always snaps.
    if (frontPlateOffset.value !in 0f..pressOffsetPx) {
        frontPlateOffset.snapTo(0f)
    }
    if (topPlateOffset.value !in 0f..topPressOffsetPx) {
        topPlateOffset.snapTo(0f)
    }
    // coroutineScope supplies the scope passed as the collector's last argument, and it returns
    // only after any coroutines started in it have finished.
    coroutineScope {
        interactionSource.interactions.collect(
            PressInteractionCollector(
                pressOffsetPx,
                topPressOffsetPx,
                frontPlateOffset,
                topPlateOffset,
                this
            )
        )
    }
}
