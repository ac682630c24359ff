/*
 * Carries a campaign's join and publish windows and its overall finish time, mapped from
 * snake_case JSON keys.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing key decodes without error.
 */
@Serializable
data class CampaignTimePeriodDto(
    @SerialName("finish_campaign_time")
    val finishCampaignTime: Long? = null,

    @SerialName("finish_join_time")
    val finishJoinTime: Long? = null,

    @SerialName("finish_publish_time")
    val finishPublishTime: Long? = null,

    @SerialName("start_join_time")
    val startJoinTime: Long? = null,

    @SerialName("start_publish_time")
    val startPublishTime: Long? = null
)
