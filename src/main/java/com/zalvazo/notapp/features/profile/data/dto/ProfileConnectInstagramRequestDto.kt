package com.zalvazo.notapp.features.profile.data.dto

import kotlinx.serialization.Serializable

/** Body of POST /api/v1/profile/instagram/connect. */
@Serializable
data class ProfileConnectInstagramRequestDto(
    val username: String
)
