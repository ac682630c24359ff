/*
 * Serializable user record; no property has a default, so decoding fails when any key is missing.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmOtpUserDto(
    val id: Long,
    val name: String,
    val image: String,
    val gender: String,
    val birthdate: Long,
    val status: String,
)
