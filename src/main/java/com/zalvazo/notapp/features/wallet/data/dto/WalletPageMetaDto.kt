package com.zalvazo.notapp.features.wallet.data.dto

import kotlinx.serialization.Serializable

/** The transaction list's page counts. */
@Serializable
data class WalletPageMetaDto(
    val currentPage: Int? = null,
    val pageCount: Int? = null,
    val perPage: Int? = null,
    val totalCount: Int? = null,
)
