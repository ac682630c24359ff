/*
 * Result of an avatar upload, naming its text field msg rather than message, with nullable
 * UploadAvatarData.
 */
package app.model

import com.zalvazo.notapp.features.login.domain.model.UploadAvatarData

data class UploadAvatarResponse(
    val ok: Boolean,
    val msg: String,
    val reason: String,
    val data: UploadAvatarData?
)
