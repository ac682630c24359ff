/*
 * Registers the device for the signed-in user by collecting device details, pairing them with a
 * push token and sending them through the config's registerDevice call. registerPlaceholder sends
 * an empty token and sets forcePlaceholder, which gets past the blank-token check in
 * submitRegistration. After a successful call, the token is stored in memory under the mutex. A
 * non-blank token is also written to preferences under the key that is read at construction.
 */
package com.zalvazo.notapp.core.device.domain

import android.os.Build
import app.di.AppComponents
import app.logging.TaggedLogConfig
import com.zalvazo.notapp.core.device.domain.DeviceRegistrationMarker
import app.config.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.zalvazo.notapp.core.data.session.SessionStore
import com.zalvazo.notapp.core.data.storage.KeyValueStore

class DeviceRegistrar(
    val dependencies: ConfigHolder,
    val infoProvider: DeviceRegistrationMarker,
    val sessionStore: SessionStore,
    val preferences: KeyValueStore,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val mutex = Mutex()
    /**
     * Starts from the token persisted by an earlier successful registration, or null if none was
     * stored.
     */
    var cachedToken: String? = preferences.settings.getStringOrNull("device.cached_token")
    val logger =
        TaggedLogConfig(
            AppComponents.DefaultLogger.config,
            "PushRegistrar",
        )
    val isAndroid = "Android ${Build.VERSION.SDK_INT}".contains("Android", ignoreCase = true)

    /**
     * Submits a registration with an empty push token when [isAndroid] is set
     * and a user is present in the session.
     */
    suspend fun registerPlaceholder(source: String) {
        if (!isAndroid) return
        val userId = sessionStore.state.value.user?.id
        if (userId == null) {
            logger.d { "$source: placeholder skipped, user missing" }
            return
        }
        logger.d { "$source: forcing placeholder registration (empty token)" }
        // The empty token passes the blank check in submitRegistration only because
        // forcePlaceholder is true.
        submitRegistration(token = "", forcePlaceholder = true)
    }

    suspend fun submitRegistration(
        token: String,
        forcePlaceholder: Boolean,
    ) {
        // A token such as "  " with forcePlaceholder false returns here before any device info is
        // collected or request is sent.
        if (token.isBlank() && !forcePlaceholder) {
            logger.d { "submitRegistration: blank token, skipping" }
            return
        }

        val userId = sessionStore.state.value.user?.id
        if (userId == null) {
            logger.d { "submitRegistration: user missing, skip" }
            return
        }

        // Exceptions from collecting device info, the request or the preferences write are logged
        // by onFailure below instead of being thrown to the caller.
        runCatching {
            val registrationData = (infoProvider as DeviceInfoProvider).collectDeviceInfo()
            val registration =
                DeviceRegistrationInfo(
                    deviceId = registrationData.deviceId,
                    brand = registrationData.brand,
                    model = registrationData.model,
                    appmetricaId = registrationData.appmetricaId,
                    token = token,
                )

            val response = dependencies.config.registerDevice(registration)
            if (!response) {
                logger.w { "Device registration HTTP failed" }
                // Since runCatching is inline, this returns from submitRegistration itself, so a
                // false response leaves cachedToken and preferences unchanged.
                return
            }

            logger.d { "Device registered (user=$userId)" }
            // Only the in-memory write is locked, and it also runs for an empty placeholder token.
            mutex.withLock {
                cachedToken = token
            }
            // Only non-blank tokens are persisted; placeholder registrations are not cached.
            if (!token.isBlank()) {
                preferences.settings.putString("device.cached_token", token)
            }
        }.onFailure { throwable ->
            logger.w { "Device registration failed: ${throwable.message}" }
        }
    }
}
