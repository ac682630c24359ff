/*
 * Holds one city as a kotlinx-serialization record whose fields all lack defaults.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CityDto(
    val id: Int,
    val image: String,
    val name: String,
    val slug: String,
    val status: String,
)
