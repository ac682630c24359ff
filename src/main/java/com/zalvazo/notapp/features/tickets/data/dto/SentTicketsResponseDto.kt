/*
 * Models a page of sent tickets; links and meta must appear in the JSON, while items falls back to
 * an empty list.
 */
package com.zalvazo.notapp.features.tickets.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SentTicketsResponseDto(
    @SerialName("_links") val links: TicketsPageLinksDto,
    @SerialName("_meta") val meta: TicketsPageMetaDto,
    val items: List<SentTicketItemDto> = emptyList()
)
