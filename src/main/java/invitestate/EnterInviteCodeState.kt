package invitestate

import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel

/** The invite-code wizard: the input step, the chat, the bot's look, and whether input is open or sending. */
data class EnterInviteCodeState(
    val input: InviteStepState,
    val chat: ChatUiState,
    val bot: BotVisualState,
    val isReady: Boolean,
    val isSubmitting: Boolean,
)

/** What the wizard's input shows: the code field, or after a good code only the done action. */
sealed interface InviteStepState

data class InviteInputState(
    val text: String,
    val checks: List<TextFieldValidatorItemModel>,
    val isValid: Boolean,
    val showChecks: Boolean,
) : InviteStepState

data object InviteSuccessState : InviteStepState
