/*
 * Models a decoded Instagram-connect response: an ok flag, a message and reason, and an optional
 * data payload.
 */
package com.zalvazo.notapp.features.profile.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "data" key decodes as null, but a missing msg, ok or reason key makes decoding fail.
 */
@Serializable
data class ProfileConnectInstagramResponseDto(
    val data: ProfileConnectInstagramDataDto? = null,
    @SerialName("msg")
    val msg: String,
    @SerialName("ok")
    val ok: Boolean,
    @SerialName("reason")
    val reason: String
)
