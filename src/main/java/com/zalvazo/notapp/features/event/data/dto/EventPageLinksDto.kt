package com.zalvazo.notapp.features.event.data.dto

import kotlinx.serialization.Serializable

/** The `_links` block of an event page: each link is a URL, or null where there is none. */
@Serializable
data class EventPageLinksDto(
    val first: String? = null,
    val last: String? = null,
    val next: String? = null,
    val prev: String? = null,
    val self: String? = null,
)
