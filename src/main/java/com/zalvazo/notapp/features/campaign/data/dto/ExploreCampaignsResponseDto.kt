/*
 * Models one decoded page of explore campaigns: the "_links" and "_meta" keys must be present,
 * while a missing current level becomes null and missing items an empty list.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ExploreCampaignsResponseDto(
    @SerialName("_links")
    val links: PageLinksDto,
    @SerialName("_meta")
    val meta: PageMetaDto,
    @SerialName("current_level")
    val currentLevel: CampaignLevelDto? = null,
    val items: List<ExploreCampaignItemDto> = emptyList(),
)
