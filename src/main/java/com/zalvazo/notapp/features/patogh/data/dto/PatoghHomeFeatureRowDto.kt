/*
 * Serializable model of one feature row; decoding fails if any field is absent.
 */
package com.zalvazo.notapp.features.patogh.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PatoghHomeFeatureRowDto(
    val id: Int,
    val image: String,
    @SerialName("is_enabled")
    val isEnabled: Boolean,
    val link: String,
    val title: String
)
