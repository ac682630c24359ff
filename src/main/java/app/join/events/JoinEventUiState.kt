package app.join.events

import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState

/**
 * Состояние экрана присоединения к событию.
 */
data class JoinEventUiState(
  val step: WizardStep,
  val chat: ChatUiState,
  val bot: BotVisualState,
  val inputVisible: Boolean,
  val isSubmitting: Boolean,
)
