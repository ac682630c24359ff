/*
 * Immutable snapshot of login screen state: the current flow step, a processing flag, chat and bot
 * visuals, and fields for phone, OTP request id, temporary token, name, account status and avatar
 * file data.
 */
package app.login

import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState

data class LoginUiState(
    val step: FlowStep,
    val isProcessing: Boolean,
    val chat: ChatUiState,
    val inputVisible: Boolean,
    val bot: BotVisualState,
    val phone: String,
    val otpRequestId: String?,
    val tempAccessToken: String?,
    val name: String,
    val accountStatus: String?,
    val avatarFileName: String?,
    val avatarMimeType: String?,
    val avatarBytes: ByteArray?,
)
