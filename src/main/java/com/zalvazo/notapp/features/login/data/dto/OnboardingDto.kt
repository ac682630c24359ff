/*
 * Holds one onboarding entry for kotlinx.serialization. Only id must be present; any other absent
 * field takes its empty or null default.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingDto(
    val id: Int,
    val title: String = "",
    val description: String = "",
    val image: String? = null,
    @SerialName("video_url")
    val videoUrl: String? = null,
)
