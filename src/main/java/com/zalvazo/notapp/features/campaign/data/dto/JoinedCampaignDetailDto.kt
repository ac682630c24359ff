/*
 * Describes the JSON shape of a joined campaign's detail for kotlinx.serialization, with nested
 * payment, reel, video, slot and time-period objects.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys decode to null, or to an empty list for slots,
 * instead of failing; SerialName maps the snake_case keys.
 */
@Serializable
data class JoinedCampaignDetailDto(
    @SerialName("brand_name") val brandName: String? = null,
    val cover: String? = null,
    val description: String? = null,
    @SerialName("detail_status") val detailStatus: String? = null,
    @SerialName("detail_time") val detailTime: Long? = null,
    @SerialName("campaign_status") val campaignStatus: String? = null,
    val id: Long? = null,
    val paid: JoinedCampaignPaidDto? = null,
    @SerialName("participate_status") val participateStatus: String? = null,
    val reel: JoinedCampaignReelDto? = null,
    val rules: String? = null,
    val slots: List<CampaignSlotDto> = emptyList(),
    @SerialName("time_period") val timePeriod: CampaignTimePeriodDto? = null,
    val title: String? = null,
    val video: JoinedCampaignVideoDto? = null
)
