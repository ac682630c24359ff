/*
 * Animates tick progress to 1 when checked or to 0 when unchecked over 220 ms, starting from the
 * current value so a quick toggle reverses smoothly.
 */
package com.zalvazo.notapp.core.presentation.ui.checkboxvalidator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun TickProgressAnimation(
    tickProgress: Animatable<Float, AnimationVector1D>,
    isChecked: Boolean,
) {
    val target = if (isChecked) {
        1f
    } else {
        0f
    }
    tickProgress.animateTo(
        target, animationSpec = tween(
            durationMillis = 220, easing = FastOutSlowInEasing,
        )
    )
}
