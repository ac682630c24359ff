/*
 * Submits a reel link for a campaign and reduces the reply to a Result of Unit on success or to an
 * error code. Only an EXPIRED refusal gets its own error; other reasons give UnknownCode.
 * Repository errors are passed through unchanged.
 */
package com.zalvazo.notapp.features.campaign.domain.usecase

import errors.ExpiredCode
import errors.UnknownCode
import analytics.CampaignRepository
import result.ApiErrorCode
import result.ErrorState
import result.Result
import result.Success as SuccessState

class RedeemUseCase(
    private val repository: CampaignRepository
) {
    suspend fun submitReelLink(campaignId: Long, reelLink: String): Result<Unit> =
        when (val r = repository.submitReelLink(campaignId, reelLink)) {
            is SuccessState -> r.data.let { resp ->
                if (resp.ok) {
                    // The reply message is dropped, so callers learn only that the submit
                    // succeeded.
                    SuccessState(Unit)
                } else {
                    // For example, a reason of "DUPLICATE" maps to UNKNOWN and so to UnknownCode.
                    val status = if (resp.reason == "EXPIRED") RedeemStatus.EXPIRED else RedeemStatus.UNKNOWN
                    val error: ApiErrorCode = when (status) {
                        RedeemStatus.EXPIRED -> ExpiredCode
                        RedeemStatus.UNKNOWN -> UnknownCode
                    }
                    ErrorState(error)
                }
            }
            is ErrorState, is result.Error -> r
        }
}
