/*
 * Picks the input panel for the current wizard step inside a full-size box. Idle and confirm steps
 * each get an AnimatedVisibility layer that fills the same area. Both layers share one enter and
 * one exit transition. Each layer receives the dispatch callback, so user actions there go back as
 * JoinIntent values.
 */
package com.zalvazo.notapp.features.event.presentation.join.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.join.events.ConfirmWizardStep
import app.join.events.IdleState
import app.join.events.JoinIntent
import app.join.events.WizardStep

@Composable
fun StepInputBlock(
    step: WizardStep,
    enabled: Boolean,
    dispatch: (JoinIntent) -> Unit,
    modifier: Modifier
) {
    // Fades in over 180 ms while sliding up from a third of the content height over 220 ms, e.g. a
    // 90 px panel starts 30 px low.
    val enter =
        fadeIn(animationSpec = tween(durationMillis = 180)) +
            slideInVertically(tween(220)) { it / 3 } +
            expandVertically(animationSpec = tween(220))
    // Exit shrinks over 200 ms and fades in 160 ms, so it goes transparent before it has fully
    // collapsed.
    val exit =
        shrinkVertically(animationSpec = tween(200)) +
            fadeOut(animationSpec = tween(160))

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // When enabled is false, this layer and the confirm layer below are both hidden, whatever
        // the step is.
        AnimatedVisibility(
            visible = enabled && step is IdleState,
            modifier = Modifier.matchParentSize(),
            enter = enter,
            exit = exit
        ) {
            IdleMessageContent(
                dispatch = dispatch
            )
        }

        // Both layers use matchParentSize, so a step change can cross-fade them in the same spot
        // without pushing the layout.
        AnimatedVisibility(
            visible = enabled && step is ConfirmWizardStep,
            modifier = Modifier.matchParentSize(),
            enter = enter,
            exit = exit
        ) {
            ConfirmEventMessageContent(
                dispatch = dispatch
            )
        }
    }
}
