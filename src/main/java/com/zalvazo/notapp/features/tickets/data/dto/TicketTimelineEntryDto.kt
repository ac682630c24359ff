package com.zalvazo.notapp.features.tickets.data.dto

import kotlinx.serialization.Serializable

/** One message of a sent ticket (the user's ticket or the support review); time in epoch seconds. */
@Serializable
data class TicketTimelineEntryDto(
    val message: String? = null,
    val time: Long? = null,
)
