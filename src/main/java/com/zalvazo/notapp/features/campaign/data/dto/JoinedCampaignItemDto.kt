/*
 * Describes one joined campaign decoded from JSON, mapping snake_case keys onto camelCase
 * properties.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization accepts objects that omit any of these
 * keys.
 */
@Serializable
data class JoinedCampaignItemDto(
    @SerialName("brand_name") val brandName: String? = null,
    @SerialName("detail_status") val detailStatus: String? = null,
    @SerialName("detail_time") val detailTime: Long? = null,
    val id: Long? = null,
    val image: String? = null,
    @SerialName("participate_status") val participateStatus: String? = null,
    @SerialName("reward_notcoin") val rewardNotCoin: Int? = null,
    val title: String? = null
)
