/*
 * Serializable contract clause; each field defaults to null, so missing keys still decode.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CampaignContractClauseDto(
    val id: Long? = null,
    val title: String? = null,
    val content: String? = null,
)
