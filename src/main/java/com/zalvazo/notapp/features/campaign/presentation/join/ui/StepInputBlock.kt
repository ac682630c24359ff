/*
 * Shows the input panel for the current join step, with an animation, inside a box that fills its
 * space. PromptContent is shown only for the Loading step and AnswerContent only for Joined. Any
 * other step, or visible set to false, shows neither panel. Both panels use the same enter and
 * exit transitions and pass dispatch as onEvent.
 */
package com.zalvazo.notapp.features.campaign.presentation.join.ui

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
import app.campaign.chat.ChatIntent
import app.campaign.chat.JoinStep
import app.campaign.chat.Joined
import app.campaign.chat.Loading

@Composable
fun StepInputBlock(
    step: JoinStep,
    visible: Boolean,
    dispatch: (ChatIntent) -> Unit,
    modifier: Modifier,
) {
    val enter = fadeIn(tween(180)) +
            slideInVertically(tween(220)) { it / 4 } +
            expandVertically(tween(220))

    // The 160 ms fade ends before the 200 ms shrink, so the panel is already invisible while it
    // collapses.
    val exit = shrinkVertically(tween(200)) + fadeOut(tween(160))

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        AnimatedVisibility(
            visible = visible && step == Loading,
            modifier=  Modifier.matchParentSize(),
            enter = enter,
            exit = exit,
        ) {
            PromptContent(onEvent = dispatch)
        }

        AnimatedVisibility(
            visible = visible && step == Joined,
            modifier=  Modifier.matchParentSize(),
            enter = enter,
            exit = exit,
        ) {
            AnswerContent(onEvent = dispatch)
        }
    }
}
