/*
 * Carries one video slider entry's text, image, optional gif data and video address.
 */
package com.zalvazo.notapp.features.patogh.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only gif and gifUrl may be missing, defaulting to null; three properties read snake_case keys.
 */
@Serializable
data class PatoghHomeVideoSliderDto(
    @SerialName("button_text")
    val buttonText: String,
    val description: String,
    val id: Int,
    val image: String,
    val title: String,
    val gif: String? = null,
    @SerialName("gif_url")
    val gifUrl: String? = null,
    @SerialName("video_url")
    val videoUrl: String
)
