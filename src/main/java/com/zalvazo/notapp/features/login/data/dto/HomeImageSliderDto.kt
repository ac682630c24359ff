/*
 * Carries one home image slider entry from JSON, and all three keys are required.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class HomeImageSliderDto(
    val id: Int,
    val link: String,
    val url: String,
)
