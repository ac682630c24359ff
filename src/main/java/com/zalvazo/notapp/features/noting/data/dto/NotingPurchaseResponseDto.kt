/*
 * Decodes a purchase reply of msg, ok and reason, each null when its key is absent.
 */
package com.zalvazo.notapp.features.noting.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NotingPurchaseResponseDto(
    val msg: String? = null,
    val ok: Boolean? = null,
    val reason: String? = null
)
