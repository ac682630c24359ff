/*
 * Holds one campaign level decoded with kotlinx.serialization; each field defaults to null when
 * absent.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CampaignLevelDto(
    val image: String? = null,
    @SerialName("max_followers") val maxFollowers: Int? = null,
    @SerialName("min_followers") val minFollowers: Int? = null,
    val sequence: Int? = null,
    val title: String? = null,
)
