package com.zalvazo.notapp.features.profile.data.dto

import kotlinx.serialization.Serializable

/** The data block of a successful Instagram connect. */
@Serializable
data class ProfileConnectInstagramDataDto(
    val username: String? = null
)
