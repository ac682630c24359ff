package com.zalvazo.notapp.features.campaign.domain.usecase

/** VideoUploadService's outcome when a task has no campaign to upload for. */
data object NoCampaignResult : CampaignResult
