/*
 * Decodes a paged joined-events response: `_links` and `_meta` fill links and meta, and a missing
 * items array becomes an empty list.
 */
package com.zalvazo.notapp.features.event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JoinedEventsResponseDto(
    @SerialName("_links")
    val links: EventPageLinksDto,
    @SerialName("_meta")
    val meta: EventPageMetaDto,
    val items: List<JoinedEventItemDto> = emptyList(),
)
