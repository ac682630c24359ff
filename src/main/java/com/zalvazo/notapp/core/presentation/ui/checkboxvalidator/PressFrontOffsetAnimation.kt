/*
 * Moves the front offset down to its pressed position.
 */
package com.zalvazo.notapp.core.presentation.ui.checkboxvalidator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

// === ANIMATION LOGIC ===
internal suspend fun PressFrontOffsetAnimation(
    frontOffset: Animatable<Float, AnimationVector1D>,
    pressOffsetPx: Float,
) {
    // Runs for 100 ms from whatever value the offset holds now, so a press during a running
    // release starts from there.
    frontOffset.animateTo(pressOffsetPx, animationSpec = tween(100, easing = FastOutSlowInEasing))
}
