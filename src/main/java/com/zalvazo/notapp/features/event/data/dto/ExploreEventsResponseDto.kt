/*
 * Holds one decoded page of explored events together with its links and meta objects.
 */
package com.zalvazo.notapp.features.event.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the JSON has no items key, it decodes as an empty list, but _links and _meta must be present.
 */
@Serializable
data class ExploreEventsResponseDto(
    @SerialName("_links")
    val links: EventPageLinksDto,
    @SerialName("_meta")
    val meta: EventPageMetaDto,
    val items: List<ExploreEventItemDto> = emptyList()
)
