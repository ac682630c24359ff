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
import app.tickets.SelectCategoryBlock
import app.tickets.SendTicketBlock

import ticketsteps.AfterTicketStep
import ticketsteps.SelectCategoryStep
import ticketsteps.SendTicketStep
import ticketsteps.TicketStep

/**
 * When enabled is false, all three blocks hide at once, whatever the step.
 */
@Composable
internal fun StepInputBlock(
    step: TicketStep,
    enabled: Boolean,
    dispatch: (TicketIntent) -> Unit,
    modifier: Modifier
) {
    // The fade-in (180 ms) ends before the 220 ms slide and expand. The slide starts 14 px below
    // its final spot. On exit, the 160 ms fade finishes before the 200 ms shrink.
    val smoothEnter = fadeIn(animationSpec = tween(180)) +
        slideInVertically(
            animationSpec = tween(220),
            initialOffsetY = { 14 }
        ) +
        expandVertically(animationSpec = tween(220))
    val smoothExit = shrinkVertically(animationSpec = tween(200)) +
        fadeOut(animationSpec = tween(160))

    Box(modifier = modifier.fillMaxSize()) {
        // All blocks fill the same Box, so a block leaving and the next one entering overlap in
        // one area during the switch.
        AnimatedVisibility(
            visible = enabled && step is SelectCategoryStep,
            modifier = Modifier.matchParentSize(),
            enter = smoothEnter,
            exit = smoothExit
        ) {
            // During the exit animation this content still recomposes with the new step. A failed
            // cast then draws nothing for the rest of the animation.
            val categoryStep = step as? SelectCategoryStep ?: return@AnimatedVisibility
            SelectCategoryBlock(
                categories = categoryStep.categories,
                selected = categoryStep.category,
                canContinue = categoryStep.category != null,
                onSelect = { category ->
                    dispatch(TicketIntent.SelectCategory(category))
                },
                onContinue = {
                    dispatch(TicketIntent.ConfirmCategory)
                },
                onBack = {
                    dispatch(TicketIntent.GoBack)
                },
                modifier = Modifier.fillMaxSize()
            )
        }
        AnimatedVisibility(
            visible = enabled && step is SendTicketStep,
            modifier = Modifier.matchParentSize(),
            enter = smoothEnter,
            exit = smoothExit
        ) {
            val sendStep = step as? SendTicketStep ?: return@AnimatedVisibility
            SendTicketBlock(
                text = sendStep.text,
                canSend = sendStep.text.isNotBlank(),
                onTextChange = { value ->
                    dispatch(TicketIntent.UpdateText(value))
                },
                onSend = {
                    dispatch(TicketIntent.SendTicket)
                },
                onBack = {
                    dispatch(TicketIntent.GoBack)
                },
                modifier = Modifier.fillMaxSize()
            )
        }
        AnimatedVisibility(
            visible = enabled && step is AfterTicketStep,
            modifier = Modifier.matchParentSize(),
            enter = smoothEnter,
            exit = smoothExit
        ) {
            step as AfterTicketStep
            AfterTicketBlock(
                modifier = Modifier.fillMaxSize(),
                onClose = {
                    dispatch(TicketIntent.CloseFlow)
                }
            )
        }
    }
}
