/*
 * Holds the bot widget's expanded flag in a MutableValue and exposes it to the UI as a read-only
 * Value. Toggle and collapse replace the state through copy. Each of the two actions first
 * collapses the widget, then calls the matching constructor callback.
 */
package com.zalvazo.notapp.features.bot.presentation.component

import ticket.TicketComponent
import botstate.BotUiState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value

/** Default [TicketComponent] implementation backed by a [MutableValue] state holder. */
class BotComponentImpl(
    componentContext: ComponentContext,
    private val onSendTicketRequested: () -> Unit,
    private val onShowSentTicketsRequested: () -> Unit,
) : TicketComponent, ComponentContext by componentContext {

    private val state = MutableValue(BotUiState(expanded = false))

    override fun getUiState(): Value<BotUiState> = state

    private fun collapse() {
        state.value = state.value.copy(expanded = false)
    }

    override fun onCollapse() {
        // Writes only when expanded, while collapse() below writes unconditionally.
        if (state.value.expanded) {
            state.value = state.value.copy(expanded = false)
        }
    }

    override fun onToggle() {
        state.value = state.value.copy(expanded = !state.value.expanded)
    }

    override fun onSendTicket() {
        // Collapses first, so the widget is already closed when the callback runs.
        collapse()
        onSendTicketRequested()
    }

    override fun onShowSentTickets() {
        collapse()
        onShowSentTicketsRequested()
    }
}
