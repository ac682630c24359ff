/*
 * Requests a video upload and turns the repository reply into a CampaignResult instead of a
 * Result. Both kinds of repository error become NetworkFailure. An accepted reply without data and
 * any refusal reason it does not recognise both give FailureResult.
 */
package com.zalvazo.notapp.features.campaign.domain.usecase

import analytics.CampaignRepository
import result.ErrorState
import result.Success as SuccessState

class UploadInitUseCase(
    private val repository: CampaignRepository
) {
    suspend fun initUpload(campaignId: Long): CampaignResult =
        when (val r = repository.requestVideoUpload(campaignId)) {
            is ErrorState -> NetworkFailure(r.error)
            is result.Error -> NetworkFailure(r.error)
            is SuccessState -> r.data.let { resp ->
                if (resp.ok) {
                    val data = resp.data
                    // An ok reply whose data is null counts as a failure, not a success.
                    if (data != null) Success(data) else FailureResult
                } else when (resp.reason) {
                    "EXPIRED"   -> ExpiredResult
                    "DUPLICATE" -> DuplicateResult.INSTANCE
                    else        -> FailureResult
                }
            }
        }
}
