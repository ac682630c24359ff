/*
 * Holds one campaign slot decoded through kotlinx.serialization; every field is nullable and
 * defaults to null, so JSON with missing keys still decodes.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CampaignSlotDto(
    val bonus: CampaignSlotBonusDto? = null,
    @SerialName("max_followers") val maxFollowers: Int? = null,
    @SerialName("max_participations") val maxParticipations: Int? = null,
    @SerialName("min_followers") val minFollowers: Int? = null,
    @SerialName("reward_notcoin") val rewardNotcoin: Int? = null,
    val sequence: Int? = null,
    val title: String? = null,
    @SerialName("used_participations") val usedParticipations: Int? = null,
)
