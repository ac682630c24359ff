package com.zalvazo.notapp.features.campaign.domain.usecase

/** UploadInitUseCase returns this when the server refuses the upload as past its deadline. */
data object ExpiredResult : CampaignResult
