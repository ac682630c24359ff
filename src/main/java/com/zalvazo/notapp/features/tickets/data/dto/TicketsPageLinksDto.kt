package com.zalvazo.notapp.features.tickets.data.dto

import kotlinx.serialization.Serializable

/** The sent-tickets page's links; a missing next link means the last page. */
@Serializable
data class TicketsPageLinksDto(
    val first: String? = null,
    val last: String? = null,
    val next: String? = null,
    val prev: String? = null,
    val self: String? = null,
)
