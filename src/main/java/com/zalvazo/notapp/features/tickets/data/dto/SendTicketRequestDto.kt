/*
 * Serializable request body carrying a ticket's message text and type.
 */
package com.zalvazo.notapp.features.tickets.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class SendTicketRequestDto(
    val message: String,
    val type: String,
)
