/*
 * Holds one explore-campaign entry decoded by kotlinx.serialization, mapping snake_case JSON keys
 * to Kotlin properties.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so an absent key decodes to null rather than failing.
 */
@Serializable
internal data class ExploreCampaignItemDto(
    @SerialName("brand_name") val brandName: String? = null,
    @SerialName("campaign_status") val campaignStatus: String? = null,
    @SerialName("campaign_time") val campaignTime: Long? = null,
    val id: Long? = null,
    val image: String? = null,
    @SerialName("join_status") val joinStatus: String? = null,
    val title: String? = null,
    val slot: ExploreItemSlotDto? = null,
)
