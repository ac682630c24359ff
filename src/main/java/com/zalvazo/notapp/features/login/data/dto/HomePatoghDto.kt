/*
 * Serializable record of an id, title, description and image, all four required when decoded.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class HomePatoghDto(
    val description: String,
    val id: Int,
    val image: String,
    val title: String
)
