/*
 * Carries one home feature row decoded from JSON by kotlinx.serialization.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key is required because no field has a default.
 */
@Serializable
data class HomeFeatureRowDto(
    val id: Int,
    val image: String,
    @SerialName("is_enabled")
    val isEnabled: Boolean,
    val link: String,
    val title: String,
)
