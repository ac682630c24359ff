/*
 * Keeps a newly issued push token in memory and in preferences without registering it. A later
 * onLogin or ensureRegistered call submits it.
 */
package com.zalvazo.notapp.core.device.domain

import app.logging.LogLevel
import kotlinx.coroutines.sync.withLock

internal suspend fun DeviceRegistrar.onNewToken(token: String) {
    // Holding the mutex orders this write with the locked reads in onLogin and ensureRegistered.
    mutex.withLock {
        cachedToken = token
        preferences.settings.putString("device.cached_token", token)
    }
    val tag = logger.tag
    val severity = LogLevel.Debug
    if (logger.config.level <= severity) {
        logger.processLog(severity, tag, "onNewToken: token cached, waiting for login to register", null)
    }
}
