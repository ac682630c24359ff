/*
 * Holds one home card as decoded by kotlinx.serialization, mapping two snake_case JSON keys and
 * letting a missing time default to null.
 */
package com.zalvazo.notapp.features.patogh.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PatoghHomeCardDto(
    @SerialName("button_text")
    val buttonText: String,

    val id: Int,

    val image: String,

    @SerialName("is_enabled")
    val isEnabled: Boolean,

    val link: String,

    val time: Long? = null,
)
