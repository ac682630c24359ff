package com.zalvazo.notapp.features.wallet.data.dto

import kotlinx.serialization.Serializable

/** The transaction list's page links; a missing one (no next page, say) is null. */
@Serializable
data class WalletPageLinksDto(
    val first: String? = null,
    val last: String? = null,
    val next: String? = null,
    val prev: String? = null,
    val self: String? = null,
)
