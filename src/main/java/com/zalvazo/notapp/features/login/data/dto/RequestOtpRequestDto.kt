/*
 * Serializable OTP request body whose only field is the mobile number.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestOtpRequestDto(
    val mobile: String
)
