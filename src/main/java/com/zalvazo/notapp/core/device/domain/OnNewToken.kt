package com.zalvazo.notapp.core.device.domain

import P1.j_2
import P1.k_2
import kotlinx.coroutines.sync.withLock

internal suspend fun DeviceRegistrar.onNewToken(token: String) {
    // Memory and the stored copy are updated together, under the lock.
    mutex.withLock {
        cachedToken = token
        preferences.settings.putString("device.cached_token", token)
    }
    // Registration is not triggered here.
    val tag = logger.b
    val severity = k_2.Debug
    if ((logger.a_3 as j_2).a() <= severity) {
        logger.n(severity, tag, "onNewToken: token cached, waiting for login to register", null)
    }
}
