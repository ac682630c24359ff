/*
 * Decodes one wallet transaction, mapping the JSON key created_at to createdAt.
 */
package com.zalvazo.notapp.features.wallet.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so any absent key still decodes without error.
 */
@Serializable
data class WalletTransactionItemDto(
    val coin: Int? = null,
    @SerialName("created_at") val createdAt: Long? = null,
    val id: Int? = null,
    val description: String? = null,
    val status: String? = null,
    val title: String? = null,
    val type: String? = null,
)
