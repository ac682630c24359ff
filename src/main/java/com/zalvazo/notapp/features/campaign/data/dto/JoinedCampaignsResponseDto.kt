package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** GET /api/v1/campaigns/mine: the same page shape as the explore list, with joined items. */
@Serializable
internal data class JoinedCampaignsResponseDto(
    @SerialName("_links")
    val links: PageLinksDto,
    @SerialName("_meta")
    val meta: PageMetaDto,
    @SerialName("current_level")
    val currentLevel: CampaignLevelDto? = null,
    val items: List<JoinedCampaignItemDto> = emptyList(),
)
