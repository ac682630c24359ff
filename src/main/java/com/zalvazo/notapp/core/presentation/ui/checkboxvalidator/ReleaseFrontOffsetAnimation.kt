/*
 * Returns the front offset to rest after a press ends.
 */
package com.zalvazo.notapp.core.presentation.ui.checkboxvalidator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun ReleaseFrontOffsetAnimation(
    frontOffset: Animatable<Float, AnimationVector1D>,
) {
    // At 550 ms, the return is more than five times slower than the 100 ms press.
    frontOffset.animateTo(0f, tween(durationMillis = 550, easing = FastOutSlowInEasing))
}
