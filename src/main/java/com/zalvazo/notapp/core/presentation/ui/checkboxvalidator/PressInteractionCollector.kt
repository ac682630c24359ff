/*
 * Turns press interactions into offset animations for the front and the top plate, launching each
 * in the given scope so emit returns without waiting for them.
 */
package com.zalvazo.notapp.core.presentation.ui.checkboxvalidator

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.launch

internal class PressInteractionCollector(
    val pressOffsetPx: Float,
    val topPressOffsetPx: Float,
    val frontOffset: androidx.compose.animation.core.Animatable<kotlin.Float, androidx.compose.animation.core.AnimationVector1D>,
    val topPlateOffset: androidx.compose.animation.core.Animatable<kotlin.Float, androidx.compose.animation.core.AnimationVector1D>,
    val scope: kotlinx.coroutines.CoroutineScope,
) : kotlinx.coroutines.flow.FlowCollector<androidx.compose.foundation.interaction.Interaction> {
    override suspend fun emit(value: androidx.compose.foundation.interaction.Interaction) {
        // Release and Cancel both return the offsets to 0; interactions other than these three
        // match no branch and are ignored.
        when (value) {
            is PressInteraction.Press -> {
                scope.launch { PressFrontOffsetAnimation(frontOffset, pressOffsetPx) }
                scope.launch { PressTopPlateAnimation(topPlateOffset, topPressOffsetPx) }
            }

            is PressInteraction.Release,
            is PressInteraction.Cancel,
                -> {
                // A new animateTo stops the one already running, so an early release cuts the
                // press animation short.
                scope.launch { ReleaseFrontOffsetAnimation(frontOffset) }
                scope.launch { ReleaseTopPlateAnimation(topPlateOffset) }
            }
        }
    }

}
