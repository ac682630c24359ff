/*
 * Shows the content for the current cancel wizard step inside a full-size box, with an animated
 * entry and exit. Each of the two overlays matches the parent's size and is visible only while
 * stepEnterMotionReady is true and the step has its type. When the step changes, the old content
 * animates out while the new one animates in at the same place. The dispatch callback is passed
 * straight through, so the step content sends its CancelIntent values to the caller.
 */
package com.zalvazo.notapp.features.campaign.presentation.cancel.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.CancelIntent
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.ConfirmStep
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.InputStep
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.WizardStep

@Composable
fun StepInputBlock(
        step: WizardStep,
        stepEnterMotionReady: Boolean,
        dispatch: (CancelIntent) -> Unit,
        modifier: Modifier
) {
    // The entry fades in over 180 ms and, over 220 ms, slides up from 20 px below while expanding;
    // the exit shrinks over 200 ms and fades over 160 ms.
    val stepEnterTransition =
            fadeIn(tween(180)) + slideInVertically(tween(220)) { 20 } + expandVertically(tween(220))
    val stepExitTransition = shrinkVertically(tween(200)) + fadeOut(tween(160))
    Box(modifier = modifier.fillMaxSize()) {
        // If the step is neither InputStep nor ConfirmStep, both overlays stay hidden and the box
        // is empty.
        AnimatedVisibility(
                visible = stepEnterMotionReady && step is InputStep,
                modifier = Modifier.matchParentSize(),
                enter = stepEnterTransition,
                exit = stepExitTransition
        ) { InputStepContent(dispatch) }
        AnimatedVisibility(
                visible = stepEnterMotionReady && step is ConfirmStep,
                modifier = Modifier.matchParentSize(),
                enter = stepEnterTransition,
                exit = stepExitTransition
        ) { ConfirmStepContent(dispatch) }
    }
}
