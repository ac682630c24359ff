/*
 * Serializable slider entry; decoding fails if any of its fields is absent.
 */
package com.zalvazo.notapp.features.patogh.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PatoghHomeImageSliderDto(
    val id: Int,
    val link: String,
    val url: String
)
