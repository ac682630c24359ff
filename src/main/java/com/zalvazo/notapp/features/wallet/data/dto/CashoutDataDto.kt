/*
 * Serializable payload with one boolean flag, used as CashoutResponseDto's optional data.
 */
package com.zalvazo.notapp.features.wallet.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CashoutDataDto(
    val okay: Boolean,
)
