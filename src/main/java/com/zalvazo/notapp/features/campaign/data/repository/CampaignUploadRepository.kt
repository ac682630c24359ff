package com.zalvazo.notapp.features.campaign.data.repository

import analytics.NetworkClient
import com.zalvazo.notapp.analytics.UploadApi
import com.zalvazo.notapp.analytics.UploadStatusChecker
import com.zalvazo.notapp.features.campaign.data.dto.UploadCompleteResponseDto
import com.zalvazo.notapp.features.campaign.domain.usecase.UploadInitUseCase
import result.ErrorState
import result.Success

class CampaignUploadRepository(
    private val useCase: UploadInitUseCase,
    private val api: UploadApi,
    client: NetworkClient
) : UploadStatusChecker {
    /**
     * Request errors read as false, the same as an unfinished upload; a Success carrying another
     * type throws on the cast.
     */
    override suspend fun isUploadComplete(claimId: String): Boolean =
        when (val r = api.completeUpload(claimId)) {
            is Success -> (r.data as UploadCompleteResponseDto).ok
            is ErrorState -> false
        }
}
