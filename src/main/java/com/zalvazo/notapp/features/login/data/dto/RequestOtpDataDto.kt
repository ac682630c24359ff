/*
 * Serializable mobile-and-token payload, nested as data inside RequestOtpResponseDto.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestOtpDataDto(
    val mobile: String,
    val token: String
)
