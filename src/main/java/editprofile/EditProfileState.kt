package editprofile

import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState

/** The edit-profile wizard's state; the step's input shows while [isDone] and not [isBusy]. */
data class EditProfileState(
    val step: EditProfileFlowStep,
    val chat: ChatUiState,
    val bot: BotVisualState,
    val isDone: Boolean,
    val isBusy: Boolean,
    val isMale: Boolean?,
    val genderText: String?,
    val birthdateMillis: Long?,
    val birthdateText: String?,
)
