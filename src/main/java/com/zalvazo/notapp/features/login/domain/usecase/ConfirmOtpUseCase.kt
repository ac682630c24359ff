/*
 * Confirms an OTP through AuthRepository and maps the reply to Success with its data or to an
 * ErrorState, passing repository failures through unchanged.
 */
package com.zalvazo.notapp.features.login.domain.usecase

import login.flow.AuthRepository
import errors.UnknownOtpCode
import errors.WrongOtpCode
import result.ErrorState
import result.Success

class ConfirmOtpUseCase(
    private val repository: AuthRepository,
) {
    suspend fun confirmOtp(mobile: String, otp: String, token: String): Any {
        // Mobile and OTP are trimmed before the call; the token is passed as given.
        return when (val result = repository.confirmOtp(mobile.trim(), otp.trim(), token)) {
            is Success -> {
                val response = result.data
                val data = if (response.ok) response.data else null
                if (data != null) {
                    Success(data)
                } else {
                    // Only a reason equal to "WRONG" yields WrongOtpCode; any other reason,
                    // including null, yields UnknownOtpCode.
                    ErrorState(
                        if (response.reason == "WRONG") WrongOtpCode else UnknownOtpCode
                    )
                }
            }

            is ErrorState, is result.Error -> result
        }
    }
}
