/*
 * Animates frontOffset back to 0 over 550 ms with FastOutSlowInEasing, the same target and spec as
 * FrontOffsetResetAnimation, suspending until the value settles.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun FrontOffsetSnapBackAnimation(frontOffset: Animatable<Float, AnimationVector1D>) {
    frontOffset.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 550,
            easing = FastOutSlowInEasing
        )
    )
}
