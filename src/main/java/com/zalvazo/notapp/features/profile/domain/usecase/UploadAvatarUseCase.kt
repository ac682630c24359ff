/*
 * Uploads an avatar through the profile repository and unwraps the reply into avatar data or an
 * error, passing repository errors through unchanged.
 */
package com.zalvazo.notapp.features.profile.domain.usecase

import profiledomain.ProfileRepository
import com.zalvazo.notapp.features.login.domain.model.UploadAvatarData
import result.ErrorKind
import result.Error
import result.ErrorState
import result.Result
import result.Success

/**
 * Buat upload avatar.
 */
class UploadAvatarUseCase(
    private val repository: ProfileRepository
) {
    suspend fun uploadAvatar(
        fileName: String,
        mimeType: String,
        bytes: ByteArray
    ): Result<UploadAvatarData> =
        when (val result = repository.uploadAvatar(fileName, mimeType, bytes)) {
            is Success -> {
                val response = result.data
                // A reply that is not ok or has no data becomes a generic server error. The reason
                // text is not examined here.
                if (response.ok && response.data != null) {
                    Success(response.data)
                } else {
                    ErrorState(ErrorKind.SERVER_ERROR)
                }
            }
            is ErrorState -> result
            is Error -> result
        }
}
