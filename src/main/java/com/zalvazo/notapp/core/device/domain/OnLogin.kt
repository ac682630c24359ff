/*
 * Runs after sign-in and chooses between the cached token and a placeholder the same way
 * ensureRegistered does. Unlike ensureRegistered, it never checks the session store for an access
 * token.
 */
package com.zalvazo.notapp.core.device.domain

import app.logging.LogLevel
import kotlinx.coroutines.sync.withLock

internal suspend fun DeviceRegistrar.onLogin() {
    val token = mutex.withLock { cachedToken }
    // Null, empty and whitespace-only tokens all count as missing. On Android, " " leads to
    // registerPlaceholder("onLogin").
    if (token.isNullOrBlank()) {
        if (!isAndroid) {
            val tag = logger.tag
            val severity = LogLevel.Debug
            if (logger.config.level <= severity) {
                logger.processLog(severity, tag, "onLogin: no cached token yet", null)
            }
            return
        }
        val tag = logger.tag
        val severity = LogLevel.Debug
        if (logger.config.level <= severity) {
            logger.processLog(severity, tag, "onLogin: no cached token, attempting placeholder registration", null)
        }
        registerPlaceholder("onLogin")
    } else {
        val tag = logger.tag
        val severity = LogLevel.Debug
        if (logger.config.level <= severity) {
            logger.processLog(severity, tag, "onLogin: cached token found, registering", null)
        }
        submitRegistration(token, forcePlaceholder = false)
    }
}
