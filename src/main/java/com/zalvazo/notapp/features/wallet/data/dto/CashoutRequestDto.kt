/*
 * Serializable request body with an integer coin value, an iban and a name.
 */
package com.zalvazo.notapp.features.wallet.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CashoutRequestDto(
    val coin: Int,
    val iban: String,
    val name: String,
)
