/*
 * Serializable response; absent keys decode to defaults: null data, empty strings, ok false.
 */
package com.zalvazo.notapp.features.wallet.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CashoutResponseDto(
    val data: CashoutDataDto? = null,
    val msg: String = "",
    val ok: Boolean = false,
    val reason: String = "",
)
