/*
 * Uploads avatar bytes, with their file name and MIME type, through AuthRepository, and unwraps an
 * ok reply that carries data into Success.
 */
package com.zalvazo.notapp.features.login.domain.usecase

import login.flow.AuthRepository
import result.ErrorKind
import result.ErrorState
import result.Success

class UploadAvatarUseCase(
    private val repository: AuthRepository,
) {
    suspend fun uploadAvatar(fileName: String, mimeType: String, bytes: ByteArray): Any {
        return when (val result = repository.uploadAvatar(fileName, mimeType, bytes)) {
            is Success -> {
                val data = if (result.data.ok) result.data.data else null
                if (data != null) {
                    Success(data)
                } else {
                    // A reply that is not ok, or is ok but has null data, becomes ErrorState with
                    // SERVER_ERROR; repository failures are returned unchanged.
                    ErrorState(ErrorKind.SERVER_ERROR)
                }
            }

            is ErrorState, is result.Error -> result
        }
    }
}
