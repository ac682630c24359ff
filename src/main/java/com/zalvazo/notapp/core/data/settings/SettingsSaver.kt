/*
 * Persists one AppSettings value. Under the store's mutex it logs at Debug, writes the settings as
 * JSON under the app.settings.json key, and then publishes them to the store's settingsFlow.
 */
package com.zalvazo.notapp.core.data.settings

import kotlinx.coroutines.sync.withLock
import app.logging.LogLevel
import app.home.settings.AppSettings
import storage.writeJson

internal class SettingsSaver(
    private val store: AppSettingsStoreImpl,
    private val settings: AppSettings,
) {
    suspend fun save() {
        store.mutex.withLock {
            val logger = store.logger
            val message = "save: min=${settings.minimumValidVersion} url=${settings.updateUrl}"
            val tag = logger.tag
            if (logger.config.level <= LogLevel.Debug) {
                logger.log(LogLevel.Debug, tag, message, null)
            }
            writeJson(
                json = store.json,
                key = "app.settings.json",
                value = settings,
                serializer = AppSettings.serializer(),
            )
            // The flow is updated only after writeJson returns, so if the write throws, collectors
            // keep the previous settings.
            store.settingsFlow.value = settings
        }
    }
}
