/*
 * Redeems an invite code by trimming it, asking the repository to validate it, and turning a
 * negative validation body into a typed error. The reason string first becomes an InviteReason and
 * then the matching error object; repository failures pass through unchanged.
 */
package com.zalvazo.notapp.features.invite.domain.usecase

import invite.DeActive
import invite.Expired
import invite.InviteReason
import invite.Unknown
import invite.Used
import invite.Wrong
import domain.InviteRepository
import result.ErrorState
import result.Result
import result.Success
import invite.validation.ValidateInviteResponse

class RedeemInviteUseCase(private val repository: InviteRepository) {

    /**
     * Возвращает:
     * - Success(ValidateInviteResponse), если ok=true
     * - ErrorState(...) с кодом по reason, если ok=false
     * - ErrorState от репозитория как есть, если запрос не удался
     */
    suspend fun redeem(code: String): Result<ValidateInviteResponse> {
        // Trimming means a pasted " ABC12 " is validated as "ABC12".
        val normalized = code.trim()

        return when (val res = repository.validate(normalized)) {
            is Success -> {
                val body = res.data
                if (body.ok) {
                    Success(body)
                } else {
                    // Matching is exact and case-sensitive, so lowercase "expired" or any unlisted
                    // string becomes UNKNOWN.
                    val reason = when (body.reason) {
                        "EXPIRED" -> InviteReason.EXPIRED
                        "USED" -> InviteReason.USED
                        "WRONG" -> InviteReason.WRONG
                        "DE_ACTIVE" -> InviteReason.DE_ACTIVE
                        else -> InviteReason.UNKNOWN
                    }
                    // This when has no else branch, so a new InviteReason value will not compile
                    // until it gets a branch here.
                    val apiError = when(reason) {
                        InviteReason.EXPIRED -> Expired
                        InviteReason.USED -> Used
                        InviteReason.WRONG -> Wrong
                        InviteReason.DE_ACTIVE -> DeActive
                        InviteReason.UNKNOWN -> Unknown
                    }
                    ErrorState(apiError)
                }
            }

            is ErrorState -> res
            is result.Error -> res
        }
    }
}
