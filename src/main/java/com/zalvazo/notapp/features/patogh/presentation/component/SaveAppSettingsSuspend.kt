/*
 * Persists settings by casting the component's store to AppSettingsStoreImpl, so a store of any
 * other type throws ClassCastException.
 */
package com.zalvazo.notapp.features.patogh.presentation.component

import app.home.settings.AppSettings
import com.zalvazo.notapp.core.data.settings.AppSettingsStoreImpl

suspend fun PatoghComponentImpl.saveAppSettings(updatedSettings: AppSettings) {
    (appSettingsStore as AppSettingsStoreImpl).save(updatedSettings)
}
