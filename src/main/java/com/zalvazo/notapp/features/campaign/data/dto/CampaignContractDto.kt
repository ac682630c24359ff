/*
 * Serializable contract; a missing intro decodes as null, missing clauses as an empty list.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CampaignContractDto(
    val intro: String? = null,
    val clauses: List<CampaignContractClauseDto> = emptyList(),
)
