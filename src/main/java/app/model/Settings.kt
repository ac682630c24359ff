package app.model

/**
 * defaultCitySlug is nullable, so settings may name no default city.
 */
data class Settings(
    val minimumValidVersion: Int,
    val updateUrl: String,
    val gateway: String,
    val defaultCitySlug: String?,
    val cities: ArrayList<City>,
    val homeComponents: ArrayList<HomeComponent>,
    val onboarding: ArrayList<LoginOnboardingItem>
)
