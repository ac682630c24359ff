/*
 * Decoded join reply. All three fields have no defaults, so each must appear in the JSON.
 */
package com.zalvazo.notapp.features.event.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class JoinEventResponseDto(
    val msg: String,
    val ok: Boolean,
    val reason: String
)
