package com.zalvazo.notapp.core.device.domain

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import org.koin.mp.KoinPlatform

/**
 * Where push tokens (NotFirebaseMessagingService.onNewToken, the FirebaseMessaging token task) reach
 * the app's [DeviceRegistrar], on its own scope; the login calls [DeviceRegistrar.onLogin] itself.
 */
object DeviceTokenRegistrar {
    /** A token that is already cached is not sent again; a new one is cached, then registered if a user is logged in. */
    fun register(token: String) {
        val registrar = KoinPlatform.getKoin().get<DeviceRegistrar>()
        registrar.scope.launch {
            if (registrar.mutex.withLock { registrar.cachedToken } == token) return@launch
            registrar.onNewToken(token)
            registrar.ensureRegistered()
        }
    }
}
