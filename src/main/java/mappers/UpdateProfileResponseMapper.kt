package mappers

import app.model.UpdateProfileResponse
import com.zalvazo.notapp.features.login.data.dto.UpdateProfileResponseDto
import com.zalvazo.notapp.features.login.domain.model.UpdateProfileData

/** The PATCH /api/v1/profile answer as the domain reads it; a missing data block stays null. */
fun UpdateProfileResponseDto.toUpdateProfileResponse(): UpdateProfileResponse = UpdateProfileResponse(
    ok = ok,
    data = data?.let { UpdateProfileData(it.id, it.name, it.image, it.gender, it.birthdate, it.status) },
    message = msg,
    reason = reason,
)
