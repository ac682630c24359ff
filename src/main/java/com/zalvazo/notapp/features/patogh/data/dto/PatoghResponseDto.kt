/*
 * Holds the decoded feed body; a missing home_components key yields an empty list.
 */
package com.zalvazo.notapp.features.patogh.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PatoghResponseDto(
    @SerialName("home_components")
    val homeComponents: List<PatoghHomeComponentDto> = emptyList()
)
