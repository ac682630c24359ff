/*
 * Returns the top plate offset to 0 after a press ends.
 */
package com.zalvazo.notapp.core.presentation.ui.checkboxvalidator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun ReleaseTopPlateAnimation(topPlateOffset: Animatable<Float, AnimationVector1D>) {
    // Matches the front offset's 550 ms release, so both layers settle together.
    topPlateOffset.animateTo(0f, tween(550, easing = FastOutSlowInEasing))
}
