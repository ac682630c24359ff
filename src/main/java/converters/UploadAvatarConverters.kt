package converters

import app.model.UploadAvatarResponse
import com.zalvazo.notapp.features.login.data.dto.UploadAvatarResponseDto
import com.zalvazo.notapp.features.login.domain.model.UploadAvatarData

/** The avatar upload's answer; a null data block stays null. */
fun UploadAvatarResponseDto.toDomain(): UploadAvatarResponse =
    UploadAvatarResponse(ok, msg, reason, data?.let { UploadAvatarData(it.link) })
