package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

@Composable
fun ChatAppear(slideFromLeft: Boolean, content: @Composable () -> Unit) {
    // Starting at false with target true plays the enter animation on first composition; remember
    // stops it replaying on recomposition.
    val transitionState = remember {
        MutableTransitionState(initialState = false).apply { targetState = true }
    }
    // All three springs share one stiffness and no bounce, so slide, expand and fade move in step.
    val stiff = 200f
    val alphaSpec = spring<Float>(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = stiff)
    val slideSpec = spring<androidx.compose.ui.unit.IntOffset>(
        dampingRatio = Spring.DampingRatioNoBouncy,
        stiffness = stiff,
    )
    val sizeSpec = spring<androidx.compose.ui.unit.IntSize>(
        dampingRatio = Spring.DampingRatioNoBouncy,
        stiffness = stiff,
    )
    // Side the bubble slides in from depends on the flag
    val initialOffsetX = remember(slideFromLeft) { { fullWidth: Int -> if (slideFromLeft) -fullWidth else fullWidth } }

    // slideFromLeft only picks the side: true slides in from the left (offset -fullWidth), false from
    // the right; content is never hidden.
    AnimatedVisibility(
        visibleState = transitionState,
        enter = slideInHorizontally(slideSpec, initialOffsetX) + expandVertically(sizeSpec, Alignment.Top) + fadeIn(alphaSpec),
        content = { content() },
    )
}
