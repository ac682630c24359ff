/*
 * Holds one home-screen component decoded from JSON by kotlinx.serialization: a required type
 * string plus optional lists, with snake_case keys mapped through SerialName.
 */
package com.zalvazo.notapp.features.patogh.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list defaults to null, so an object carrying only "type" still decodes; nothing here ties
 * type to which list is filled.
 */
@Serializable
data class PatoghHomeComponentDto(
    val type: String,
    val cards: List<PatoghHomeCardDto>? = null,
    @SerialName("feature_row")
    val featureRow: List<PatoghHomeFeatureRowDto>? = null,
    @SerialName("image_slider")
    val imageSlider: List<PatoghHomeImageSliderDto>? = null,
    @SerialName("video_slider")
    val videoSlider: List<PatoghHomeVideoSliderDto>? = null,
    val patogh: List<PatoghHomePatoghDto>? = null,
    val noting: List<PatoghHomeNotingDto>? = null,
)
