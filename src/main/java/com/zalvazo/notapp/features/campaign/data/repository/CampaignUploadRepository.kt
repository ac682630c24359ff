/*
 * Implements VideoUploadRepository by handing upload start to UploadInitUseCase and checking
 * completion through CampaignRepository.
 */
package com.zalvazo.notapp.features.campaign.data.repository

import analytics.CampaignRepository
import analytics.NetworkClient
import analytics.VideoUploadRepository
import com.zalvazo.notapp.features.campaign.domain.usecase.CampaignResult
import com.zalvazo.notapp.features.campaign.domain.usecase.UploadInitUseCase
import result.ErrorState
import result.Success

class CampaignUploadRepository(
    private val useCase: UploadInitUseCase,
    private val api: CampaignRepository,
    client: NetworkClient
) : VideoUploadRepository {
    override suspend fun requestUpload(campaignId: Long): CampaignResult = useCase.initUpload(campaignId)

    /**
     * Reports completion only when the call succeeds and the returned payload's ok flag is true;
     * any ErrorState or Error result counts as not complete.
     */
    override suspend fun isUploadComplete(claimId: String): Boolean =
        when (val r = api.completeUpload(claimId)) {
            is Success -> r.data.ok
            is ErrorState, is result.Error -> false
        }
}
