/*
 * Links an interaction source to a press offset: it first resets an offset left out of range, then
 * collects interactions until its coroutine is cancelled.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.PressOffsetEffect(
    frontOffset: Animatable<Float, AnimationVector1D>,
    frontPressOffsetPx: Float,
    interactionSource: MutableInteractionSource
) {
    // Example: with a press offset of 6f, a leftover 8f or -1f snaps to 0 and 3f is kept; a
    // negative press offset makes the range empty, so any value snaps.
    if (frontOffset.value !in 0f..frontPressOffsetPx) frontOffset.snapTo(0f)
    interactionSource.interactions.collect(PressOffsetCollector(this, frontOffset, frontPressOffsetPx))
}
