/*
 * Cancels a campaign join through the repository and maps the reply the same way the join flow
 * does, but only the EXPIRED reason is recognised. Every other refusal becomes UnknownCode, and
 * repository errors pass through unchanged.
 */
package com.zalvazo.notapp.features.campaign.domain.usecase

import errors.ExpiredCode
import errors.ExpiryStatus
import errors.UnknownCode
import analytics.CampaignRepository
import result.ApiErrorCode
import result.ErrorState
import result.Result
import result.Success as SuccessState

class ExpiryCheckUseCase(
    private val repository: CampaignRepository
) {
    suspend fun cancelJoin(campaignId: Long): Result<String> =
        when (val r = repository.cancelJoin(campaignId)) {
            is SuccessState -> r.data.let { resp ->
                if (resp.ok) {
                    SuccessState(resp.message)
                } else {
                    val raw = resp.reason
                    // A reason of "USED" or "DUPLICATE" is not matched here, so it is reported as
                    // UNKNOWN.
                    val status = if (raw == "EXPIRED") ExpiryStatus.EXPIRED else ExpiryStatus.UNKNOWN
                    val error: ApiErrorCode = when (status) {
                        ExpiryStatus.EXPIRED -> ExpiredCode
                        ExpiryStatus.UNKNOWN -> UnknownCode
                    }
                    ErrorState(error)
                }
            }
            is ErrorState, is result.Error -> r
        }
}
