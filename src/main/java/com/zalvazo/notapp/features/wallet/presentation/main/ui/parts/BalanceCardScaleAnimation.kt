/*
 * Waits 300 ms, then springs the given scale animatable to 1 with no bounce and low stiffness. The
 * caller sets the starting value.
 */
package com.zalvazo.notapp.features.wallet.presentation.main.ui.parts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import kotlinx.coroutines.delay

internal object BalanceCardScaleAnimation {

    suspend fun run(scaleAnimation: Animatable<Float, AnimationVector1D>) {
        // The delay suspends, so cancelling the caller's coroutine here skips the animation
        // entirely.
        delay(300L)
        scaleAnimation.animateTo(
            targetValue = 1f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = Spring.StiffnessLow
            )
        )
    }
}
