/*
 * Shows one input panel for the current ticket step, picked from three overlays stacked in a
 * full-size Box. Each overlay is an AnimatedVisibility that is visible only while enabled is true
 * and step has its matching TicketsStep type, so at most one panel is visible at rest, though a
 * step change can briefly overlap one exit with another enter. Every user action in the panels
 * becomes a TicketsIntent passed to dispatch, and the values shown, such as the chosen category
 * and the message text, are read straight from step.
 */
package com.zalvazo.notapp.features.tickets.presentation.ui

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

import app.tickets.AfterTicketBlock
import app.tickets.renderSelectCategory
import app.tickets.renderSendTicket

import tickets.TicketCategory
import tickets.TicketsIntent
import tickets.TicketsStep

@Composable
internal fun StepInputBlock(
    step: TicketsStep,
    enabled: Boolean,
    dispatch: (TicketsIntent) -> Unit,
    modifier: Modifier
) {
    // Shared by all three overlays: the panel fades in over 180 ms while sliding up from 14 px
    // below its place and growing in height over 220 ms.
    val smoothEnter = fadeIn(animationSpec = tween(180)) +
        slideInVertically(
            animationSpec = tween(220),
            initialOffsetY = { 14 }
        ) +
        expandVertically(animationSpec = tween(220))
    // Leaving collapses the height over 200 ms while the fade ends sooner, at 160 ms.
    val smoothExit = shrinkVertically(animationSpec = tween(200)) +
        fadeOut(animationSpec = tween(160))

    Box(modifier = modifier.fillMaxSize()) {
        AnimatedVisibility(
            visible = enabled && step is TicketsStep.Category,
            modifier = Modifier.matchParentSize(),
            enter = smoothEnter,
            exit = smoothExit
        ) {
            // AnimatedVisibility keeps composing this content during its exit, when step already
            // holds another type, so the safe cast returns early and the leaving panel renders
            // empty, where a plain cast would throw.
            val categoryStep = step as? TicketsStep.Category ?: return@AnimatedVisibility
            // Continue is gated on a choice, because enabled stays false while category is null.
            renderSelectCategory(
                options = TicketCategory.entries,
                selectedCategory = categoryStep.category,
                enabled = categoryStep.category != null,
                onCategorySelected = { category ->
                    dispatch(TicketsIntent.CategorySelected(category))
                },
                onContinue = {
                    dispatch(TicketsIntent.CategoryContinue)
                },
                onCancel = { text ->
                    dispatch(TicketsIntent.Cancel(text))
                },
                modifier = Modifier.fillMaxSize()
            )
        }
        AnimatedVisibility(
            visible = enabled && step is TicketsStep.Message,
            modifier = Modifier.matchParentSize(),
            enter = smoothEnter,
            exit = smoothExit
        ) {
            // Same guard as the category panel, for the moments after step has moved away from
            // Message.
            val sendStep = step as? TicketsStep.Message ?: return@AnimatedVisibility
            // Sending is allowed only when the message has non-whitespace text; for example "   "
            // keeps it disabled.
            renderSendTicket(
                message = sendStep.message,
                enabled = sendStep.message.isNotBlank(),
                onMessageChanged = { value ->
                    dispatch(TicketsIntent.MessageChanged(value))
                },
                onSend = {
                    dispatch(TicketsIntent.SendClicked)
                },
                onChangeCategory = { text ->
                    dispatch(TicketsIntent.ChangeCategory(text))
                },
                modifier = Modifier.fillMaxSize()
            )
        }
        // Ready carries no data this panel needs, so no cast is done and only the finish text is
        // forwarded.
        AnimatedVisibility(
            visible = enabled && step is TicketsStep.Ready,
            modifier = Modifier.matchParentSize(),
            enter = smoothEnter,
            exit = smoothExit
        ) {
            AfterTicketBlock(
                modifier = Modifier.fillMaxSize(),
                onFinish = { text ->
                    dispatch(TicketsIntent.Finish(text))
                }
            )
        }
    }
}
