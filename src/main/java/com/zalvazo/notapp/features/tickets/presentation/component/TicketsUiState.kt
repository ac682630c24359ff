package com.zalvazo.notapp.features.tickets.presentation.component

import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import tickets.TicketsStep

/** The send-ticket wizard: its step, the chat, the bot's look, and whether input is open or busy. */
data class TicketsUiState(
    val step: TicketsStep,
    val chat: ChatUiState,
    val bot: BotVisualState,
    val inputReady: Boolean,
    val busy: Boolean,
)
