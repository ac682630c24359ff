/*
 * Uploads a new avatar image, stores the returned link on the signed-in user, and answers in the
 * chat with a scripted bot message. On an error result the error kind is mapped to a network,
 * rate-limit or server reason. The matching text is revealed, an error is shown and the saving
 * flags are cleared. On success the save text is revealed, success is shown and startFlow is
 * called. Both replies follow one order: begin typing, reveal the text, await that gate, then show
 * the outcome.
 */
package com.zalvazo.notapp.features.profile.presentation.edit.component

import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode
import editprofile.UploadAvatarIntent
import result.ErrorKind
import result.ErrorState
import result.Success
import script.AfterEditFailReason
import script.AfterEditStep
import app.util.TypefaceFactory

suspend fun EditProfileComponentImpl.uploadAvatarAndReply(intent: UploadAvatarIntent, botId: String) {
    val fileName = TypefaceFactory.avatarFileName(intent.userId)
    val result =
        uploadAvatar.uploadAvatar(
            fileName = fileName,
            userId = intent.userId,
            image = intent.imageBytes,
        )
    when (result) {
        is Success -> {
            val newUrl = result.value.link
            val currentUser = sessionStore.state.value.user
            // With no user in the session the new link is not stored, but the save reply below
            // still runs.
            if (currentUser != null) {
                sessionStore.updateUser(currentUser.withImageUrl(newUrl))
            }
        }

        is ErrorState -> {
            val reason =
                when (result.error) {
                    // Only these two kinds count as network failures; every kind not listed falls
                    // to Server.
                    ErrorKind.NO_INTERNET,
                    ErrorKind.REQUEST_TIMEOUT,
                    -> AfterEditFailReason.Network
                    ErrorKind.TOO_MANY_REQUEST -> AfterEditFailReason.RateLimit
                    else -> AfterEditFailReason.Server
                }
            val gate = botBridge.beginTyping()
            val msg =
                scripts.resolveMessage(reason)
                    ?: "مشکلی پیش آمد."
            controller.revealBotText(
                savedItemId = botId,
                fullText = msg,
                keepText = ChatKeepMode.KeepLastUser,
            )
            botBridge.awaitGate(gate)
            botBridge.showError()
            _ui.value = _ui.value.copy(isSaving = false, isSaved = false)
            return
        }

        else -> {
            _ui.value = _ui.value.copy(isSaving = false, isSaved = false)
            return
        }
    }
    // Reached only on Success, since the other two branches return.
    val gate = botBridge.beginTyping()
    val saveMsg =
        scripts.resolveMessage(AfterEditStep.Save)
            ?: "تغییرات ذخیره شد."
    controller.revealBotText(
        savedItemId = botId,
        fullText = saveMsg,
        keepText = ChatKeepMode.KeepLastUser,
    )
    botBridge.awaitGate(gate)
    botBridge.showSuccess()
    startFlow()
}
