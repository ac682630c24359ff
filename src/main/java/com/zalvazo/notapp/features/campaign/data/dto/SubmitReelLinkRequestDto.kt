package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.Serializable

/** The body of POST /api/v1/campaigns/{id}/video/instagram/reel. */
@Serializable
data class SubmitReelLinkRequestDto(val link: String)
