/*
 * The cancel wizard's config, carrying the campaign's id and name.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name tags the config when encoded, so renaming it stops earlier encodings from
 * decoding.
 */
@Serializable
@SerialName("com.zalvazo.notapp.features.campaign.presentation.component.CampaignConfig.CancelWizard")
data class CancelWizard(
    val campaignId: Long,
    val campaignName: String
) : CampaignConfig
