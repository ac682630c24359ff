/*
 * Turns a flow of press interactions into offset animations. A press snaps both offsets to their
 * pressed values at once. A release or cancel starts two release animations side by side on the
 * given scope. emit passes each value straight to emitInteraction.
 */
package com.zalvazo.notapp.core.presentation.ui

import com.zalvazo.notapp.core.presentation.ui.checkboxvalidator.ReleaseFrontOffsetAnimation
import com.zalvazo.notapp.core.presentation.ui.checkboxvalidator.ReleaseTopPlateAnimation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drives two offset animations from press interactions. Interactions other than press, release and
 * cancel are ignored.
 */
class PressInteractionCollector  (
    private val pressOffsetPx: Float,
    private val topPressOffsetPx: Float,
    private val frontOffset: Animatable<Float, AnimationVector1D>,
    private val topPlateOffset: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope
): FlowCollector<Interaction> {
    private suspend fun emitInteraction(value: Interaction) {
        // Release and Cancel share one branch, so an aborted press resets the offsets the same way
        // as a normal release.
        when(value) {
            is PressInteraction.Press -> {
                // snapTo jumps with no animation, so the pressed look shows at once.
                frontOffset.snapTo(pressOffsetPx)
                topPlateOffset.snapTo(topPressOffsetPx)
            }

            is PressInteraction.Release, is PressInteraction.Cancel -> {
                // Each animation is launched separately, so emit returns quickly and the two
                // animations run at the same time rather than one after the other.
                scope.launch {
                    ReleaseFrontOffsetAnimation(frontOffset)
                }
                scope.launch {
                    ReleaseTopPlateAnimation(topPlateOffset)
                }
            }

            else -> {}
        }
    }

    override suspend fun emit(value: Interaction) {
        emitInteraction(value)
    }
}
