/*
 * Serializable CampaignConfig carrying a campaign id and name; the fixed SerialName keeps encoded
 * data readable even if the class is renamed or moved.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalvazo.notapp.features.campaign.presentation.component.CampaignConfig.UploadVideoWizard")
data class UploadVideoWizardConfig(
    val campaignId: Long,
    val campaignName: String,
) : CampaignConfig {
    override fun toString(): String =
        "UploadVideoWizard(campaignId=$campaignId, campaignName=$campaignName)"
}
