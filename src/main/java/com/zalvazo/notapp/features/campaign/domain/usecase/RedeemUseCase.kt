package com.zalvazo.notapp.features.campaign.domain.usecase

import errors.ExpiredCode
import errors.UnknownCode
import repository.CampaignRepository
import result.ApiErrorCode
import result.ErrorState
import result.Result
import result.SuccessState

class RedeemUseCase(
    private val repository: CampaignRepository
) {
    suspend fun redeem(campaignId: Long, redeemCode: String): Result<Unit, ApiErrorCode> =
        when (val r = repository.submitReelLink(campaignId, redeemCode)) {
            is SuccessState -> r.value.let { resp ->
                if (resp.ok) {
                    // The reply message is dropped, so callers learn only that the redeem
                    // succeeded.
                    SuccessState(Unit)
                } else {
                    // Exact match on "EXPIRED"; every other reason, such as "USED" or "DUPLICATE",
                    // is reported as UnknownCode.
                    val status = if (resp.reason == "EXPIRED") RedeemStatus.EXPIRED else RedeemStatus.UNKNOWN
                    val error: ApiErrorCode = when (status) {
                        RedeemStatus.EXPIRED -> ExpiredCode
                        RedeemStatus.UNKNOWN -> UnknownCode
                    }
                    ErrorState(error)
                }
            }
            is ErrorState -> r
        }
}
