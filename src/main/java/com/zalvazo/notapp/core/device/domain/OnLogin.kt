package com.zalvazo.notapp.core.device.domain

import P1.j_2
import P1.k_2
import kotlinx.coroutines.sync.withLock

/**
 * Unlike ensureRegistered, this does not check the session for an access token before registering.
 */
internal suspend fun DeviceRegistrar.onLogin() {
    // The token is read under the mutex that onNewToken writes under, and the lock is not held
    // during registration.
    val token = mutex.withLock { cachedToken }
    if (token.isNullOrBlank()) {
        if (!isAndroid) {
            val tag = logger.b
            val severity = k_2.Debug
            if ((logger.a_3 as j_2).a() <= severity) {
                logger.n(severity, tag, "onLogin: no cached token yet", null)
            }
            return
        }
        val tag = logger.b
        val severity = k_2.Debug
        if ((logger.a_3 as j_2).a() <= severity) {
            logger.n(severity, tag, "onLogin: no cached token, attempting placeholder registration", null)
        }
        registerPlaceholder("onLogin")
    } else {
        val tag = logger.b
        val severity = k_2.Debug
        if ((logger.a_3 as j_2).a() <= severity) {
            logger.n(severity, tag, "onLogin: cached token found, registering", null)
        }
        submitRegistration(token, isPlaceholder = false)
    }
}
