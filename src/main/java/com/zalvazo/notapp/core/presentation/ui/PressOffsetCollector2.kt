/*
 * A suspending block that starts or resets a press offset. When disabled, it snaps frontOffset to
 * 0 and returns. When enabled, it first resets an out-of-range offset and then hands every
 * interaction to a PressAlphaCollector.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

class PressOffsetCollector2(
    private val enabled: Boolean,
    private val frontOffset: Animatable<Float, AnimationVector1D>,
    private val pressOffsetPx: Float,
    private val interactionSource: MutableInteractionSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) {
            frontOffset.snapTo(0f)
            return
        }
        // Reset the offset when it lies outside the pressable range.
        if (frontOffset.value !in 0f..pressOffsetPx) {
            frontOffset.snapTo(0f)
        }
        // interactions does not complete on its own, so this call suspends until the calling
        // coroutine is cancelled.
        interactionSource.interactions.collect(PressAlphaCollector(frontOffset, pressOffsetPx))
    }
}
