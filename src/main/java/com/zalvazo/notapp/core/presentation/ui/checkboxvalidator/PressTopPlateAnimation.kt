/*
 * Moves the top plate offset to its pressed position.
 */
package com.zalvazo.notapp.core.presentation.ui.checkboxvalidator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun PressTopPlateAnimation(
    topPlateOffset: Animatable<Float, AnimationVector1D>,
    topPressOffsetPx: Float,
) {
    // Uses the same 100 ms tween as the front offset, so both layers move together on a press.
    topPlateOffset.animateTo(
        targetValue = topPressOffsetPx,
        animationSpec = tween(100, easing = FastOutSlowInEasing)
    )
}
