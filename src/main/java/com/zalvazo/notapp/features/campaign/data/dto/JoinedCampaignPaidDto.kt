/*
 * Holds two optional coin amounts decoded from the JSON keys bonus_coin and reward_coin; a missing
 * key leaves its field null.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JoinedCampaignPaidDto(
    @SerialName("bonus_coin") val bonusCoin: Int? = null,
    @SerialName("reward_coin") val rewardCoin: Int? = null,
)
