/*
 * Animates a float from 0 up to a given length, then calls the completion callback. The start is
 * reset first, an optional delay comes next, and the finished callback is read only at the end.
 */
package com.zalvazo.notapp.core.presentation.ui.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal suspend fun ChatAnimationEffect(
    animator: Animatable<Float, AnimationVector1D>,
    startDelayMs: Int,
    totalDurationMs: Int,
    length: Int,
    easing: Easing,
    finished: State<() -> Unit>
) {
    animator.snapTo(0f)
    if (startDelayMs > 0) {
        delay(startDelayMs.toLong())
    }

    // A zero or negative duration jumps straight to the length, because tween needs a positive
    // duration to animate.
    if (totalDurationMs <= 0) {
        animator.snapTo(length.toFloat())
    } else {
        animator.animateTo(
            targetValue = length.toFloat(),
            animationSpec = tween(
                durationMillis = totalDurationMs,
                easing = easing
            )
        )
    }

    // Reading the state here calls the latest callback, not the one held at start.
    finished.value()
}
