/*
 * Decodes one page of wallet transactions along with its _links and _meta objects.
 */
package com.zalvazo.notapp.features.wallet.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A response missing _links or _meta fails to decode, while a missing items key becomes an empty
 * list.
 */
@Serializable
data class WalletTransactionsResponseDto(
    @SerialName("_links") val links: WalletPageLinksDto,
    @SerialName("_meta") val meta: WalletPageMetaDto,
    val items: List<WalletTransactionItemDto> = emptyList(),
)
