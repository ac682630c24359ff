/*
 * OTP response where data defaults to null when absent and the other fields are required.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestOtpResponseDto(
    val data: RequestOtpDataDto? = null,
    val msg: String,
    val reason: String,
    val ok: Boolean
)
