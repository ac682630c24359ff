package com.zalvazo.notapp.features.campaign.presentation.cancel.component.model

import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState

/** The cancel wizard's screen: its step, the chat, the bot, and whether input or a request is open. */
data class CancelJoinState(
    val step: WizardStep,
    val chat: ChatUiState,
    val bot: BotVisualState,
    val isInputReady: Boolean,
    val isSubmitting: Boolean,
)

/** Asking whether to cancel, or cancelled. */
sealed interface WizardStep

data object InputStep : WizardStep

data object ConfirmStep : WizardStep

/** What the cancel wizard is told: its start, then the buttons the user taps (with their text). */
sealed interface CancelIntent

data object StartFlow : CancelIntent

data class ConfirmClicked(val text: String) : CancelIntent

data class KeepClicked(val text: String) : CancelIntent

data class DoneClicked(val text: String) : CancelIntent
