package reel

import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel

/** The reel-link wizard's screen: its step, the chat, the bot, and whether input or a request is open. */
data class ReelWizardState(
    val ui: ReelUiState,
    val chat: ChatUiState,
    val bot: BotVisualState,
    val isInputReady: Boolean,
    val isSubmitted: Boolean,
)

/** Typing a link (with the link's rule checks), or done. */
sealed interface ReelUiState {
    data class Input(
        val link: String = "",
        val items: List<TextFieldValidatorItemModel> = emptyList(),
    ) : ReelUiState

    data object Loading : ReelUiState
}

/** What the reel wizard is told: its start, the typed link, then the buttons the user taps (with their text). */
sealed interface ReelIntent {
    data object Start : ReelIntent

    data class TextChanged(val raw: String) : ReelIntent

    data class Submit(val userText: String) : ReelIntent

    data class Secondary(val userText: String) : ReelIntent

    data class Retry(val userText: String) : ReelIntent

    data class Done(val userText: String) : ReelIntent
}
