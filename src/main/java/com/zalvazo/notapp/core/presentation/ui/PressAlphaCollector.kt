package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PressAlphaCollector(
    private val frontOffset: Animatable<Float, AnimationVector1D>,
    private val pressOffsetPx: Float
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        // Interactions other than press, release and cancel leave the offset unchanged.
        when (interaction) {
            is PressInteraction.Press -> {
                // snapTo jumps to pressOffsetPx with no animation, so the press shows at once.
                frontOffset.snapTo(pressOffsetPx)
            }

            is PressInteraction.Release,
            is PressInteraction.Cancel -> {
                // Moves back to 0 over 550 ms. The animation runs in a child coroutine, so this
                // emit returns at once and a new press can interrupt it.
                CoroutineScope(currentCoroutineContext()).launch {
                frontOffset.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = 550,
                        delayMillis = 0,
                        easing = FastOutSlowInEasing
                    )
                )
                }
            }
        }
    }
}
