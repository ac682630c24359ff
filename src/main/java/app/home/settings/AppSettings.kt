/*
 * Serializable settings record: only minimumValidVersion and updateUrl are required, and every
 * other field has a default that kotlinx.serialization uses when input omits it.
 */
package app.home.settings

import kotlinx.serialization.Serializable

@Serializable
data class AppSettings(
    val minimumValidVersion: Int,
    val updateUrl: String,
    val gateway: String = "zarinpal",
    val defaultCitySlug: String? = null,
    val selectedCitySlug: String? = null,
    val seenOnboardingIds: List<String> = emptyList(),
    val citiesSignature: String? = null,
    val shouldAutoShowCityPicker: Boolean = false,
    val homeNotingAccessGrantedShown: Boolean = false,
    val cities: List<AppCity> = emptyList(),
    val homeComponents: List<AppHomeComponent> = emptyList(),
)
