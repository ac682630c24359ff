/*
 * Holds one profile for kotlinx.serialization. No field has a default, so input missing any field
 * fails to decode.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProfileDto(
    val id: Long,
    val birthdate: Long,
    val gender: String,
    val image: String,
    val name: String,
    val status: String

)
