/*
 * Decoded connect reply; msg, ok and reason have no defaults, so each must be present to
 * deserialize.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConnectInstagramResponseDto(
    val data: ConnectInstagramDataDto? = null,
    val msg: String,
    val ok: Boolean,
    val reason: String,
)
