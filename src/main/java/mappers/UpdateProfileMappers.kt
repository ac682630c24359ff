package mappers

import app.model.UpdateProfileResponse
import com.zalvazo.notapp.features.login.data.dto.UpdateProfileResponseDto
import com.zalvazo.notapp.features.login.domain.model.UpdateProfileData

/** The login's name update answer; a null data block stays null. */
fun UpdateProfileResponseDto.toDomain(): UpdateProfileResponse = UpdateProfileResponse(
    ok,
    data?.let { UpdateProfileData(it.id, it.name, it.image, it.gender, it.birthdate, it.status) },
    msg,
    reason,
)
