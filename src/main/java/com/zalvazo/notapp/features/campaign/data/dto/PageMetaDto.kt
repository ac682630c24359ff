package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.Serializable

/** The "_meta" of a campaign page. */
@Serializable
data class PageMetaDto(
    val currentPage: Int? = null,
    val pageCount: Int? = null,
    val perPage: Int? = null,
    val totalCount: Int? = null,
)
