package com.zalvazo.notapp.features.wallet.data.dto

import kotlinx.serialization.Serializable

/** `GET /v1/user-payments/{id}` on the market: the payment's status ("active" once paid). */
@Serializable
data class UserPaymentStatusDto(
    val status: String? = null,
)
