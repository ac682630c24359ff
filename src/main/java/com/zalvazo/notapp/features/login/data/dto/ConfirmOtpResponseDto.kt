/*
 * Serializable OTP confirmation reply; msg, reason and ok must be present in the JSON, while data
 * may be absent.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmOtpResponseDto(
    val data: ConfirmOtpDataDto? = null,
    val msg: String,
    val reason: String,
    val ok: Boolean,
)
