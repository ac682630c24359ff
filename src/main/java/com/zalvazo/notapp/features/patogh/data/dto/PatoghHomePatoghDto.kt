/*
 * Holds one entry's id, title, description and image; every field must be present when decoded.
 */
package com.zalvazo.notapp.features.patogh.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PatoghHomePatoghDto(
    val description: String,
    val id: Int,
    val image: String,
    val title: String
)
