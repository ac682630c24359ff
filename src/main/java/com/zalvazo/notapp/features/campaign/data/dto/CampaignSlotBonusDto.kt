/*
 * Serializable optional coin and view counts, each null when missing from input.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CampaignSlotBonusDto(
    val coin: Int? = null,
    val view: Int? = null,
)
