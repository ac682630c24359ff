/*
 * Holds the five required fields sent to create a payment, serialized with kotlinx.serialization.
 */
package com.zalvazo.notapp.features.wallet.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only customAmount is renamed, to the JSON key custom_amount.
 */
@Serializable
data class CreatePaymentRequestDto(
    val gateway: String,
    val user: String,
    @SerialName("custom_amount") val customAmount: Int,
    val environment: String,
    val callback: String
)
