/*
 * Settings payload decoded with kotlinx.serialization, with snake_case JSON keys mapped to
 * camelCase properties.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * minimumValidVersion and updateUrl have no defaults, so decoding fails when either key is absent;
 * the other fields fall back to empty lists, a fixed gateway name or null.
 */
@Serializable
data class SettingsResponseDto(
    val cities: List<CityDto> = emptyList(),

    @SerialName("home_components")
    val homeComponents: List<HomeComponentDto> = emptyList(),

    @SerialName("payment_gateway")
    val gateway: String = "zarinpal",

    @SerialName("default_city_slug")
    val defaultCitySlug: String? = null,

    @SerialName("minimum_valid_version")
    val minimumValidVersion: Int,

    @SerialName("update_url")
    val updateUrl: String,

    val onboarding: List<OnboardingDto> = emptyList()
)
