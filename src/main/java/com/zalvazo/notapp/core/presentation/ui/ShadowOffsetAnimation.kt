/*
 * Suspends while shadowOffset eases to shadowRestOffsetPx over 550 ms with FastOutSlowInEasing.
 * The target is used exactly as passed, with no unit conversion here.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun ShadowOffsetAnimation(
    shadowOffset: Animatable<Float, AnimationVector1D>,
    shadowRestOffsetPx: Float
) {
    shadowOffset.animateTo(
        targetValue = shadowRestOffsetPx,
        animationSpec = tween(
            durationMillis = 550,
            easing = FastOutSlowInEasing
        )
    )
}
