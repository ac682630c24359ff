/*
 * Serializable CampaignConfig holding only a campaign id; the fixed SerialName keeps its encoded
 * type tag apart from the class name.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalvazo.notapp.features.campaign.presentation.component.CampaignConfig.CampaignContract")
data class CampaignContract(val campaignId: Long) : CampaignConfig
