/*
 * Decodes the home wallet section, mapping its snake_case keys to camelCase fields.
 */
package com.zalvazo.notapp.features.home.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing field decodes as zero, so it cannot be told apart from a real zero.
 */
@Serializable
data class HomeWalletDto(
    @SerialName("coin_balance") val coinBalance: Int = 0,
    val rate: Double = 0.0,
    @SerialName("toman_value") val tomanValue: Double = 0.0
)
