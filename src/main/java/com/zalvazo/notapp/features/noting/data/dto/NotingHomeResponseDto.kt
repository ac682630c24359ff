/*
 * Decodes the home payload with kotlinx.serialization; each field defaults to null, so a missing
 * key yields null instead of a decoding error.
 */
package com.zalvazo.notapp.features.noting.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotingHomeResponseDto(

    val category: String? = null,

    @SerialName("coin_balance")
    val coinBalance: Int? = null,

    @SerialName("max_xp")
    val maxXp: Int? = null,

    val price: Int? = null,
    val status: String? = null,
    val xp: Int? = null
)
