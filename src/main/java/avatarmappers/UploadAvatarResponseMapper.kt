package avatarmappers

import app.model.UploadAvatarResponse
import com.zalvazo.notapp.features.login.data.dto.UploadAvatarResponseDto
import com.zalvazo.notapp.features.login.domain.model.UploadAvatarData

/** The PUT /api/v1/profile/avatar answer as the domain reads it; a missing data block stays null. */
fun UploadAvatarResponseDto.toUploadAvatarResponse(): UploadAvatarResponse =
    UploadAvatarResponse(ok = ok, msg = msg, reason = reason, data = data?.let { UploadAvatarData(it.link) })
