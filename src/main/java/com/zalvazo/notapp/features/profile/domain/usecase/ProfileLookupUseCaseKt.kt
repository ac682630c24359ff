package com.zalvazo.notapp.features.profile.domain.usecase

import app.model.UpdateProfileResponse
import result.Result

/** Updates the one profile field given (name, gender "male"/"female", or birthdate in epoch ms). */
suspend fun ProfileLookupUseCase.updateProfile(
    name: String? = null,
    gender: String? = null,
    birthdate: Long? = null,
): Result<UpdateProfileResponse> = dataSource.updateProfile(name, gender, birthdate)
