package com.zalvazo.notapp.features.tickets.data.dto

import kotlinx.serialization.Serializable

/** The sent-tickets page's counts. */
@Serializable
data class TicketsPageMetaDto(
    val currentPage: Int? = null,
    val pageCount: Int? = null,
    val perPage: Int? = null,
    val totalCount: Int? = null,
)
