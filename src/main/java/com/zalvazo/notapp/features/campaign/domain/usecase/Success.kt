/*
 * Holds upload init data as the successful CampaignResult, separate from result.Success.
 */
package com.zalvazo.notapp.features.campaign.domain.usecase

import com.zalvazo.notapp.features.campaign.data.dto.UploadInitDataDto

data class Success(val data: UploadInitDataDto) : CampaignResult
