package com.zalvazo.notapp.features.event.data.dto

import kotlinx.serialization.Serializable

/** The `_meta` block of an event page. */
@Serializable
data class EventPageMetaDto(
    val currentPage: Int? = null,
    val pageCount: Int? = null,
    val perPage: Int? = null,
    val totalCount: Int? = null,
)
