/*
 * Serializable profile record; id may be left out and defaults to null, while the other five
 * fields are required.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileDataDto(
    val id: Long? = null,
    val birthdate: Long,
    val gender: String,
    val image: String,
    val name: String,
    val status: String
)
