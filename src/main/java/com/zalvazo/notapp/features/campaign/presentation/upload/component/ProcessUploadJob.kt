/*
 * Prepares a picked video for upload. First it stores a thumbnail in the shared UI state. Then it
 * reads the upload manager's state once to check whether another campaign's upload is still
 * running. If it is, the job shows a bot queue message, waits for it, shows an error and marks the
 * UI as busy.
 */
package com.zalvazo.notapp.features.campaign.presentation.upload.component

import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode
import com.zalvazo.notapp.core.video.TaskPhase
import kotlinx.coroutines.flow.first
import media.loadVideoThumbnail
import app.ui.ask.BusyKey
import app.upload.model.Picked

internal class ProcessUploadJob(
    private val picked: Picked,
    private val impl: UploadVideoComponentImpl
) {
    suspend operator fun invoke() {
        // 1) Thumbnail (ignora fallo)
        val bytes = runCatching {
            loadVideoThumbnail(180, 320, picked.locator)
        }.getOrNull()
        impl._ui.value = impl._ui.value.copy(thumbBytes = bytes)

        // 2) Chequeo de cola: solo bloquear si está activo y no pertenece a esta campaña
        val st = runCatching { impl.uploadManager.sharedUploadState.first() }.getOrNull() ?: return
        val isActive = st.phase != TaskPhase.Completed &&
                st.phase != TaskPhase.Failed &&
                st.phase != TaskPhase.Canceled
        // For example, a Completed phase from another campaign is inactive, so it does not block.
        val differentCampaign = st.campaignId != impl.campaignId

        if (isActive && differentCampaign) {
            val back = impl.botBridge.replies.current()
            val t = impl.botBridge.beginTyping()
            impl.controller.revealBotText(
                lines = back,
                eventLabel = impl.scripts.getLabel(BusyKey.QueueContent),
                keepMode = ChatKeepMode.KeepLastUser,
                dismissKeyboard = true,
                pin = false
            )
            // This waits on the typing handle started above, so the error appears only after the
            // message is revealed.
            impl.botBridge.awaitGate(t)
            impl.botBridge.showError()
            impl._ui.value = impl._ui.value.copy(queueBusy = true, keepAlive = false)
        }
    }
}
