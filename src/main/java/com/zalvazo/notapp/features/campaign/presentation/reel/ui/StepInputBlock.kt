/*
 * Fills the input area under the wizard chat with two stacked AnimatedVisibility layers in one
 * box: a link form for the Input state and a follow-up block for the Loading state. The parent
 * flag and the state subtype decide visibility, so at most one layer is visible at a time, and a
 * switch plays one layer's exit while the other enters. Every user action from either block is
 * wrapped as a ReelIntent and passed to dispatch. Both layers reuse one enter and one exit
 * transition.
 */
package com.zalvazo.notapp.features.campaign.presentation.reel.ui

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
import app.ui.stepblock.AfterReelBlock
import app.ui.stepblock.AskReelBlock
import reel.ReelIntent
import reel.ReelUiState

@Composable
fun StepInputBlock(
    uiState: ReelUiState,
    visible: Boolean,
    dispatch: (ReelIntent) -> Unit,
    modifier: Modifier,
) {
    // The three parts run together, so entry lasts 220 ms; in a 240dp box the slide starts 60dp
    // lower, a quarter of the height.
    val enter =
        fadeIn(tween(durationMillis = 180)) + slideInVertically(
            initialOffsetY = { fullHeight -> fullHeight / 4 },
            animationSpec = tween(durationMillis = 220),
        ) + expandVertically(tween(durationMillis = 220))

    // The fade ends at 160 ms while shrinking goes on to 200 ms, so the content turns transparent
    // before it finishes collapsing.
    val exit =
        shrinkVertically(tween(durationMillis = 200)) +
            fadeOut(tween(durationMillis = 160))

    // The caller's modifier sets the height, which both layers take through matchParentSize.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // When the state leaves Input, the safe cast below yields null, so this layer draws
        // nothing while its exit runs. Send also needs a non-empty check list, because all is true
        // on an empty one.
        AnimatedVisibility(
            visible = visible && uiState is ReelUiState.Input,
            enter = enter,
            exit = exit,
            modifier = Modifier.matchParentSize(),
        ) {
            (uiState as? ReelUiState.Input)?.let { filledStepState ->
                // Send is enabled once every check of the link passes.
                AskReelBlock(
                    link = filledStepState.link,
                    checks = filledStepState.items,
                    canSubmit = filledStepState.items.isNotEmpty() && filledStepState.items.all { it.isValid },
                    onText = { dispatch(ReelIntent.TextChanged(it)) },
                    onSubmit = { dispatch(ReelIntent.Submit(it)) },
                    onSecondary = { dispatch(ReelIntent.Secondary(it)) },
                    modifier = Modifier,
                )
            }
        }
        // Sharing the box and transitions, this layer overlaps the Input layer during a switch,
        // one entering while the other exits.
        AnimatedVisibility(
            visible = visible && uiState is ReelUiState.Loading,
            enter = enter,
            exit = exit,
            modifier = Modifier.matchParentSize(),
        ) {
            // The done and retry callbacks become Done and Retry intents carrying whatever value
            // the block passes.
            AfterReelBlock(
                onDone = { dispatch(ReelIntent.Done(it)) },
                onRetry = { dispatch(ReelIntent.Retry(it)) },
                modifier = Modifier,
            )
        }
    }
}
