/*
 * Holds the JSON reply to a join request; all three keys are required when decoding.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class JoinCampaignResponseDto(
    val msg: String,
    val ok: Boolean,
    val reason: String
)
