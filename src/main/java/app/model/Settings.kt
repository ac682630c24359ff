/*
 * Settings bundle: minimum valid version, update URL, gateway, optional default city slug, cities,
 * home components and onboarding.
 */
package app.model

data class Settings(
    val minimumValidVersion: Int,
    val updateUrl: String,
    val gateway: String,
    val defaultCitySlug: String?,
    val cities: List<City>,
    val homeComponents: List<HomeComponent>,
    val onboarding: List<LoginOnboardingItem>
)
