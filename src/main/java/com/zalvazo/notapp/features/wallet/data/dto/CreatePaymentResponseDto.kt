/*
 * Decoded payment-creation reply; absent keys fall back to false or null defaults.
 */
package com.zalvazo.notapp.features.wallet.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreatePaymentResponseDto(
    val ok: Boolean = false,
    val id: Long? = null,
    val location: String? = null,
    val hook: String? = null
)
