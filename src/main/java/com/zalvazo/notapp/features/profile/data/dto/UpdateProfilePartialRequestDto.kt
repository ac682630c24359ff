package com.zalvazo.notapp.features.profile.data.dto

import kotlinx.serialization.Serializable

/**
 * Request DTO for partial profile updates.
 * All fields are optional.
 */
@Serializable
data class UpdateProfilePartialRequestDto(
    val birthdate: Long? = null,
    val gender: String? = null,
    val name: String? = null
)
