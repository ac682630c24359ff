/*
 * Gathers the device's identity for registration: its secure ANDROID_ID, manufacturer, model and
 * the analytics SDK's device id. All of them are read through the shared application context.
 */
package com.zalvazo.notapp.core.device.domain

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import io.appmetrica.analytics.AppMetrica
import java.util.UUID
import app.scopes.ComponentScopes

class DeviceInfoProvider : DeviceRegistrationMarker {

    @SuppressLint("HardwareIds")
    fun collectDeviceInfo(): DeviceInfo {
        // Falls back to a random id when ANDROID_ID is unavailable or blank.
        val androidId = runCatching {
            // An exception or a blank value both lead to a new random UUID on every call, so in
            // that case the id differs between calls.
            Settings.Secure.getString(
                ComponentScopes.context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }.getOrNull()?.takeIf { it.isNotBlank() }
            ?: UUID.randomUUID().toString()
        // A null id from the analytics SDK becomes an empty string, and a missing brand or model
        // gets a fixed default.
        return DeviceInfo(
            deviceId = androidId,
            brand = Build.MANUFACTURER ?: "Android",
            model = Build.MODEL ?: "Unknown",
            appmetricaId = AppMetrica.getDeviceId(ComponentScopes.context).orEmpty(),
        )
    }
}
