package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.Serializable

/** The "_links" of a campaign page: each URL is null where there is no such page. */
@Serializable
data class PageLinksDto(
    val self: String? = null,
    val first: String? = null,
    val last: String? = null,
    val next: String? = null,
    val prev: String? = null,
)
