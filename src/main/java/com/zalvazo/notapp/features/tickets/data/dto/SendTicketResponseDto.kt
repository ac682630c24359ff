/*
 * Serializable response body for a sent ticket: an ok flag plus reason.
 */
package com.zalvazo.notapp.features.tickets.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class SendTicketResponseDto(
    val ok: Boolean,
    val reason: String,
)
