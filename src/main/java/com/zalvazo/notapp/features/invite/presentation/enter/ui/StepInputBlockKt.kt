/*
 * Shows one of two animated panels for the invite step: an input panel while the state is
 * InviteInputState and a success panel while it is InviteSuccessState. Both panels are hidden
 * while enabled is false. User actions from either panel become InviteIntent values passed to
 * dispatch. The panels share one pair of enter and exit transitions and overlay each other in a
 * Box, so on a step change one animates out while the other animates in.
 */
package com.zalvazo.notapp.features.invite.presentation.enter.ui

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
import app.invite.ui.InviteBlock
import app.tickets.AfterTicketBlock
import invitestate.InviteCancelIntent
import invitestate.InviteDoneIntent
import invitestate.InviteInputState
import invitestate.InviteIntent
import invitestate.InviteStepState
import invitestate.InviteSubmitIntent
import invitestate.InviteSuccessState
import invitestate.InviteTextChangedIntent

@Composable
fun StepInputBlock(
    state: InviteStepState,
    enabled: Boolean,
    dispatch: (InviteIntent) -> Unit,
    modifier: Modifier,
) {
    // Enter fades in over 180 ms while sliding up from one fifteenth of the panel height and
    // expanding over 220 ms; a 300 px panel, for example, starts 20 px low.
    val enterTransition = fadeIn(animationSpec = tween(180), initialAlpha = 0f) +
        slideInVertically(animationSpec = tween(220), initialOffsetY = { it / 15 }) +
        expandVertically(animationSpec = tween(220))
    // Exit shrinks over 200 ms and fades out slightly faster, in 160 ms.
    val exitTransition = shrinkVertically(animationSpec = tween(200)) +
        fadeOut(animationSpec = tween(160), targetAlpha = 0f)

    Box(modifier = modifier.fillMaxSize()) {
        AnimatedVisibility(
            visible = enabled && state is InviteInputState,
            modifier = Modifier.matchParentSize(),
            enter = enterTransition,
            exit = exitTransition
        ) {
            // During the exit animation the step may already have changed; nothing is drawn then.
            val input = state as? InviteInputState ?: return@AnimatedVisibility
            InviteBlock(
                text = input.text,
                checks = if (input.showChecks) input.checks else emptyList(),
                enabled = input.isValid,
                isError = false,
                onText = { dispatch(InviteTextChangedIntent(it)) },
                onSubmit = { dispatch(InviteSubmitIntent) },
                onCancel = { dispatch(InviteCancelIntent(it as String)) },
                modifier = Modifier.fillMaxSize()
            )
        }

        AnimatedVisibility(
            visible = enabled && state is InviteSuccessState,
            modifier = Modifier.matchParentSize(),
            enter = enterTransition,
            exit = exitTransition
        ) {
            // The value the success block passes to its callback is forwarded inside
            // InviteDoneIntent.
            AfterTicketBlock(Modifier.fillMaxSize()) { dispatch(InviteDoneIntent(it)) }
        }
    }
}
