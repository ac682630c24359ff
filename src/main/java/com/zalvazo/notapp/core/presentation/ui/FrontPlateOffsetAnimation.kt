/*
 * Suspends the caller while the passed Animatable slides to 0 over 550 ms with
 * FastOutSlowInEasing, so it must run inside a coroutine.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun FrontPlateOffsetAnimation(
    frontOffset: Animatable<Float, AnimationVector1D>
) {
    frontOffset.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 550,
            easing = FastOutSlowInEasing
        )
    )
}
