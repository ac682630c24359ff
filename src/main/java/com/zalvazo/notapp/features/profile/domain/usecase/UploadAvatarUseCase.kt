package com.zalvazo.notapp.features.profile.domain.usecase

import app.profile.prompt.ProfileRepository
import com.zalvazo.notapp.features.login.domain.model.UploadAvatarData
import result.ErrorKind
import result.Result

/**
 * Buat upload avatar.
 */
class UploadAvatarUseCase(
    private val repository: ProfileRepository
) {
    /**
     * Transport errors are returned as is. A response that is not ok or has no data becomes
     * SERVER_ERROR.
     */
    suspend fun uploadAvatar(
        userId: String,
        fileName: String,
        bytes: ByteArray
    ): Result<UploadAvatarData> =
        when (val result = repository.uploadAvatar(userId, fileName, bytes)) {
            is Result.Success -> {
                val response = result.data
                if (response.ok && response.data != null) {
                    Result.Success(response.data)
                } else {
                    Result.ErrorState(ErrorKind.SERVER_ERROR)
                }
            }
            is Result.ErrorState -> result
        }
}
