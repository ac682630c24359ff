/*
 * Suspends while frontOffset eases back to 0 over 550 ms with FastOutSlowInEasing; animateTo
 * throws a cancellation exception if another animation interrupts it.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun FrontOffsetResetAnimation(frontOffset: Animatable<Float, AnimationVector1D>) {
    frontOffset.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 550,
            easing = FastOutSlowInEasing
        )
    )
}
