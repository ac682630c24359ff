/*
 * Serializable navigation config that opens the reel wizard for one campaign by its id and name,
 * under an explicit serial name.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalvazo.notapp.features.campaign.presentation.component.CampaignConfig.ReelWizard")
data class ReelWizard(
    val campaignId: Long,
    val campaignName: String
) : CampaignConfig
