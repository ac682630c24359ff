/*
 * Moves a pressed element's offset in response to press interactions from the given source. When
 * disabled it resets the offset to 0 and returns. Otherwise a press animates frontOffset to
 * pressOffsetPx over 120 ms linearly, and a release or cancel snaps it back to 0. Collecting the
 * interaction flow suspends for as long as the calling coroutine runs.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

    suspend fun pressOffsetCollector(
            enabled: Boolean,
            frontOffset: Animatable<Float, AnimationVector1D>,
            pressOffsetPx: Float,
            interactionSource: MutableInteractionSource,
        ) {
            if (!enabled) {
                frontOffset.snapTo(0f)
                return
            }
            // A leftover value outside the range, such as 6 after pressOffsetPx dropped from 8 to
            // 4, is reset before collecting starts.
            if (frontOffset.value !in 0f..pressOffsetPx) frontOffset.snapTo(0f)
            interactionSource.interactions.collect { i ->
                val target = when (i) {
                    is PressInteraction.Press -> pressOffsetPx
                    is PressInteraction.Release, is PressInteraction.Cancel -> 0f
                    else -> return@collect
                }
                // Interactions are handled one at a time, so a release waits for a running press
                // animation to finish before it snaps back.
                frontOffset.animateTo(target, if (target == 0f) snap() else tween(120, 0, LinearEasing))
            }
        }
