package com.zalvazo.notapp.features.wallet.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** `GET /api/v1/wallet`: the coins held, the toman rate of one coin and their toman value. */
@Serializable
data class WalletResponseDto(
    @SerialName("coin_balance") val coinBalance: Int = 0,
    val rate: Double = 0.0,
    @SerialName("toman_value") val tomanValue: Double = 0.0,
)
