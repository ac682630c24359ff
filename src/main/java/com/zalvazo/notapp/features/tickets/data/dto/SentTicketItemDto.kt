/*
 * Models one sent-ticket item; every field defaults to null, so JSON lacking any key still
 * decodes.
 */
package com.zalvazo.notapp.features.tickets.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SentTicketItemDto(
    val review: TicketTimelineEntryDto? = null,
    val status: String? = null,
    val type: String? = null,
    val ticket: TicketTimelineEntryDto? = null
)
