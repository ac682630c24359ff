/*
 * Models a slot's participation cap, used count and reward as decoded from snake_case JSON keys;
 * each missing key leaves its field null.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ExploreItemSlotDto(
    @SerialName("max_participations")
    val maxParticipations: Int? = null,
    @SerialName("reward_notcoin")
    val rewardNotCoin: Int? = null,
    @SerialName("used_participations")
    val usedParticipations: Int? = null,
)
