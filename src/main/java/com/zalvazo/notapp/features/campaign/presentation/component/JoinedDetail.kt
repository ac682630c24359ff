/*
 * Serializable navigation config for a joined campaign's detail screen, under an explicit serial
 * name; the user level sequence may be null.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalvazo.notapp.features.campaign.presentation.component.CampaignConfig.JoinedDetail")
data class JoinedDetail(val campaignId: Long, val userLevelSequence: Int?) : CampaignConfig
