/*
 * Serializable record that maps the snake_case JSON keys button_text, gif_url and video_url onto
 * camelCase properties.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only gif and gifUrl default to null when their keys are absent; decoding fails if any other
 * field is missing.
 */
@Serializable
data class HomeVideoSliderDto(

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
    val videoUrl: String,
)
