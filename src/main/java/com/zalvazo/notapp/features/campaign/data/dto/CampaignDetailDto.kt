/*
 * Decodes a campaign's detail with kotlinx.serialization, mapping snake_case serial keys onto
 * Kotlin properties.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload without any given key still decodes: missing scalars
 * and time period become null, and missing slots become an empty list.
 */
@Serializable
public data class CampaignDetailDto(
    @SerialName("brand_name")
    val brandName: String? = null,
    @SerialName("campaign_status")
    val campaignStatus: String? = null,
    @SerialName("campaign_time")
    val campaignTime: Long? = null,
    val cover: String? = null,
    val description: String? = null,
    val id: Long? = null,
    @SerialName("join_status")
    val joinStatus: String? = null,
    val rules: String? = null,
    val slots: List<CampaignSlotDto> = emptyList(),
    @SerialName("time_period")
    val timePeriod: CampaignTimePeriodDto? = null,
    val title: String? = null,
)
