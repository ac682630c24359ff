/*
 * Decodes a reply to cancelling a join; msg, ok and reason have no defaults, so each key is
 * required.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CancelJoinResponseDto(
    val msg: String,
    val ok: Boolean,
    val reason: String
)
