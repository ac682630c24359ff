package com.zalvazo.notapp.core.device.domain

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import org.koin.mp.KoinPlatform

/**
 * Where push tokens (NotFirebaseMessagingService.onNewToken, the FirebaseMessaging token task) and
 * logins reach the app's [DeviceRegistrar], on its own scope.
 */
object DeviceTokenRegistrar {
    private val registrar: DeviceRegistrar get() = KoinPlatform.getKoin().get()

    /** A token that is already cached is not sent again; a new one is cached, then registered if a user is logged in. */
    fun register(token: String) {
        val registrar = registrar
        registrar.scope.launch {
            if (registrar.mutex.withLock { registrar.cachedToken } == token) return@launch
            registrar.onNewToken(token)
            registrar.ensureRegistered()
        }
    }

    /** For the login, once it has saved the session: registers the pending token (or, without one, a placeholder). */
    fun onLogin() {
        val registrar = registrar
        registrar.scope.launch { registrar.onLogin() }
    }
}
