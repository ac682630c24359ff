/*
 * Immutable state for the Instagram connect screen: the current input step, chat and bot visuals,
 * input visibility, the processing flag and the entered text.
 */
package app.instagram.connect

import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState

data class ConnectInstagramUiState(
    val step: InputFieldState,
    val chat: ChatUiState,
    val bot: BotVisualState,
    val inputVisible: Boolean,
    val isProcessing: Boolean,
    val instagram: String,
)
