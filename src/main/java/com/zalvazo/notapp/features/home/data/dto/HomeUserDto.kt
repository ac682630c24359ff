/*
 * Decodes the home user section; missing keys become null, and invite_by_code maps to
 * inviteByCode.
 */
package com.zalvazo.notapp.features.home.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeUserDto(
    val type: String? = null,
    @SerialName("invite_by_code") val inviteByCode: String? = null
)
