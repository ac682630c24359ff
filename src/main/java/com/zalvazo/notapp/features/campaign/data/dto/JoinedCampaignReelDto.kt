/*
 * Holds a reel's link, review notes, status and the Long values read from reviewed_at and sent_at,
 * decoded from JSON; each field stays null when its key is missing.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JoinedCampaignReelDto(
    val link: String? = null,
    @SerialName("review_notes") val reviewNotes: String? = null,
    val status: String? = null,
    @SerialName("reviewed_at") val reviewedAt: Long? = null,
    @SerialName("sent_at") val sentAt: Long? = null,
)
