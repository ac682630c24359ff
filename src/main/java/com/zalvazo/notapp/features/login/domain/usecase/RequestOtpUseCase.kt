/*
 * Requests an OTP for a trimmed mobile number through AuthRepository. It returns Success with the
 * reply's data, or ErrorState(RequestOtpError) when the reply is not ok or has no data, or else
 * the repository's own failure unchanged.
 */
package com.zalvazo.notapp.features.login.domain.usecase

import login.flow.AuthRepository
import errors.RequestOtpError
import result.ErrorState
import result.Success

class RequestOtpUseCase(
    private val repository: AuthRepository,
) {
    suspend fun requestOtp(mobile: String): Any {
        return when (val result = repository.requestOtp(mobile.trim())) {
            is Success -> {
                val data = if (result.data.ok) result.data.data else null
                if (data != null) {
                    Success(data)
                } else {
                    ErrorState(RequestOtpError)
                }
            }

            is ErrorState, is result.Error -> result
        }
    }
}
