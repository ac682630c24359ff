/*
 * Serializable avatar-upload response whose fields all have defaults, so missing keys still
 * decode.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UploadAvatarResponseDto(
    val data: UploadAvatarDataDto? = null,
    val msg: String = "",
    val ok: Boolean = false,
    val reason: String = "",
)
