/*
 * Serializable holder that maps the JSON key access_token to the camelCase accessToken property.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmOtpTokenDto(
    @SerialName("access_token")
    val accessToken: String,
)
