/*
 * Immutable join screen state pairing the current join step with chat contents, bot visuals, input
 * visibility and a processing flag.
 */
package app.campaign.chat

import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState

data class JoinUiState(
    val step: JoinStep,
    val chat: ChatUiState,
    val bot: BotVisualState,
    val inputVisible: Boolean,
    val isProcessing: Boolean
)
