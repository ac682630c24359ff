/*
 * Serializable navigation config for a campaign detail screen, with an optional user level
 * sequence that toString also prints.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import kotlinx.serialization.Serializable

@Serializable
data class CampaignDetail(val campaignId: Long, val userLevelSequence: Int? = null): CampaignConfig {
    override fun toString(): String = "Detail(campaignId=$campaignId, userLevelSequence=$userLevelSequence)"
}
