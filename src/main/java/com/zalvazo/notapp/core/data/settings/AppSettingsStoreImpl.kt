/*
 * Backs the settings store with one JSON entry in Settings. The entry is decoded once, at
 * construction, into settingsFlow. Saving is handed to SettingsSaver, which gets this instance and
 * with it the internal json, mutex and logger.
 */
package com.zalvazo.notapp.core.data.settings

import app.di.AppComponents
import app.home.settings.AppSettings
import app.home.settings.AppSettingsStore
import app.logging.TaggedLogConfig
import com.russhwolf.settings.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json

/** Keeps [AppSettings] as JSON under the key "app.settings.json" of [settings]. */
class AppSettingsStoreImpl(private val settings: Settings) : AppSettingsStore {
    internal val json = Json { ignoreUnknownKeys = true }
    internal val mutex = Mutex()
    internal val logger = TaggedLogConfig(AppComponents.DefaultLogger.config, "AppSettings")
    /**
     * A missing or undecodable entry starts the flow at null.
     */
    override val settingsFlow = MutableStateFlow(
        settings.getStringOrNull("app.settings.json")?.let { stored ->
            runCatching { json.decodeFromString(AppSettings.serializer(), stored) }.getOrNull()
        },
    )

    override suspend fun save(settings: AppSettings) = SettingsSaver(this, settings).save()
}
