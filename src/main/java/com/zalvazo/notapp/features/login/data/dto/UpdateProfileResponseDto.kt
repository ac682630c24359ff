/*
 * Decoded reply to a profile update; msg, ok and reason are required, while missing data becomes
 * null.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileResponseDto(
    val data: UpdateProfileDataDto? = null,
    @SerialName("msg")
    val msg: String,
    @SerialName("ok")
    val ok: Boolean,
    @SerialName("reason")
    val reason: String
)
