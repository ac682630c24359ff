/*
 * Serializable record of three required strings: the mobile number, the OTP and a token.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmOtpRequestDto(
    val mobile: String,
    val otp: String,
    val token: String,
)
