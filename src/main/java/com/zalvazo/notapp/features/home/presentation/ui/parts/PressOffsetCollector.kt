/*
 * Drives a one-dimensional offset from press interactions. A press jumps the offset to the given
 * pixel value at once, while a release or cancel eases it back to zero over 550 ms. Any other
 * interaction leaves the offset unchanged.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PressOffsetCollector(
    private val scope: CoroutineScope,
    private val frontOffset: Animatable<Float, AnimationVector1D>,
    private val pressOffsetPx: Float
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        when (interaction) {
            is PressInteraction.Press -> frontOffset.snapTo(pressOffsetPx)
            is PressInteraction.Release,
            is PressInteraction.Cancel -> {
                // Launched so that emit returns at once and the interaction flow keeps being
                // collected; a new press during the return calls snapTo, which stops the running
                // animation.
                scope.launch {
                    frontOffset.animateTo(0f, tween(durationMillis = 550, easing = FastOutSlowInEasing))
                }
            }
            else -> Unit
        }
    }
}
