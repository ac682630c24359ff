package app.home.settings

import kotlinx.coroutines.flow.StateFlow

/** The settings the server sent at start (versions, cities, home and onboarding), kept across runs. */
interface AppSettingsStore {
    /** The kept settings; null until the first save. */
    val settingsFlow: StateFlow<AppSettings?>

    suspend fun save(settings: AppSettings)
}
