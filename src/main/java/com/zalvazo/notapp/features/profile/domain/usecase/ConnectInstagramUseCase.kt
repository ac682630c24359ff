/*
 * Connects an Instagram account through the profile repository and turns the reply into a result.
 * A reply counts as success only when ok is set and data is present. Any other reply becomes an
 * error code derived from the server's reason text. Errors from the repository pass through
 * unchanged.
 */
package com.zalvazo.notapp.features.profile.domain.usecase

import profiledomain.ProfileRepository
import app.profile.instagram.InstagramVerificationStatus
import app.profile.instagram.PendingCode
import app.profile.instagram.UnknownCode
import app.profile.instagram.VerifiedCode
import com.zalvazo.notapp.features.profile.domain.model.ProfileConnectInstagramData
import result.Error
import result.ErrorState
import result.Result
import result.Success

class ConnectInstagramUseCase(
    private val repository: ProfileRepository
) {
    suspend fun execute(prompt: String): Result<ProfileConnectInstagramData> {
        // Leading and trailing whitespace is removed before the repository receives the prompt.
        val cleanPrompt = prompt.trim()
        return when (val result = repository.connectInstagram(cleanPrompt)) {
            is Success -> {
                val response = result.data
                // Both checks are needed, so an ok reply without data is treated as a refusal.
                if (response.ok && response.data != null) {
                    Success(response.data)
                } else {
                    // Map the raw server status to a verification status, then to an error code
                    val status = when (response.reason.uppercase()) {
                        "VERIFIED" -> InstagramVerificationStatus.VERIFIED
                        "DUPLICATE" -> InstagramVerificationStatus.DUPLICATE
                        "PENDING" -> InstagramVerificationStatus.PENDING
                        else -> InstagramVerificationStatus.UNKNOWN
                    }
                    // Example: reason "pending" is uppercased to PENDING and ends as PendingCode.
                    // "duplicate" and any unrecognised reason both end as UnknownCode.
                    val err = when (status) {
                        // VERIFIED still gives an error state here, because any reply that reaches
                        // this branch was not ok or had no data.
                        InstagramVerificationStatus.VERIFIED -> VerifiedCode
                        InstagramVerificationStatus.PENDING -> PendingCode
                        InstagramVerificationStatus.DUPLICATE,
                        InstagramVerificationStatus.UNKNOWN -> UnknownCode
                    }
                    ErrorState(err)
                }
            }
            is ErrorState -> result
            is Error -> result
        }
    }
}
