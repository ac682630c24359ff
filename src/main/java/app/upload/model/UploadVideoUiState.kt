/*
 * Holds the whole upload screen state as one immutable value: chat and bot visuals, flags for
 * input and processing, the current step and task id, the picked file's details and thumbnail
 * bytes, and resume data.
 */
package app.upload.model

import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState

data class UploadVideoUiState(
    val chat: ChatUiState,
    val bot: BotVisualState,
    val inputVisible: Boolean,
    val isProcessing: Boolean,
    val step: UploadStep,
    val taskId: String?,

    val selectedName: String?,
    val selectedMime: String?,
    val selectedLocator: String?,
    val selectedThumbBytes: ByteArray?,

    val resumeInputPath: String?,
    val processingFromResume: Boolean
)
