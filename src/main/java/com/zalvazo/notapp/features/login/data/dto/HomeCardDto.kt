/*
 * Describes one home card decoded from JSON, with two snake_case keys renamed.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only time may be absent from the JSON; it then decodes as null.
 */
@Serializable
data class HomeCardDto(
    @SerialName("button_text")
    val buttonText: String,
    val id: Int,
    val image: String,
    @SerialName("is_enabled")
    val isEnabled: Boolean,
    val link: String,
    val time: Long? = null
)
