package com.zalvazo.notapp.features.campaign.domain.usecase

/** UploadInitUseCase returns this when the server refuses the upload for another reason, or sends no data. */
data object FailureResult : CampaignResult
