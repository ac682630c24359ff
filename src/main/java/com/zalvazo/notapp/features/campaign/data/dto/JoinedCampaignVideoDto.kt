/*
 * Describes one campaign video entry decoded with kotlinx.serialization, mapping snake_case JSON
 * keys onto camelCase properties.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys decode without error.
 */
@Serializable
data class JoinedCampaignVideoDto(
    val image: String? = null,
    val manifest: String? = null,
    val preview: String? = null,
    @SerialName("review_notes") val reviewNotes: String? = null,
    val status: String? = null,
    @SerialName("reviewed_at") val reviewedAt: Long? = null,
    @SerialName("sent_at") val sentAt: Long? = null
)
