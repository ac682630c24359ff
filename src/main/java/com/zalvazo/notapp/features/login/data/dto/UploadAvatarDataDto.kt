/*
 * Decoded avatar upload payload, carrying only the required link string from JSON.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadAvatarDataDto(
    @SerialName("link")
    val link: String
)
