/*
 * Re-runs device registration, but only for a session that holds an access token. It reads the
 * cached push token under the registrar's mutex, the same lock onNewToken writes under. A
 * non-blank token is submitted as a normal registration. With no token, it registers a placeholder
 * on Android and only logs elsewhere.
 */
package com.zalvazo.notapp.core.device.domain

import app.logging.LogLevel
import kotlinx.coroutines.sync.withLock

internal suspend fun DeviceRegistrar.ensureRegistered() {
    if (!sessionStore.state.value.hasAccessToken()) {
        val tag = logger.tag
        val severity = LogLevel.Debug
        if (logger.config.level <= severity) {
            logger.processLog(severity, tag, "ensureRegistered: user not logged in", null)
        }
        return
    }
    // Only the read is locked, and the lock is released before any network call. A token cached
    // after this point is not used by this run.
    val token = mutex.withLock { cachedToken }
    if (token.isNullOrBlank()) {
        if (!isAndroid) {
            val tag = logger.tag
            val severity = LogLevel.Debug
            if (logger.config.level <= severity) {
                logger.processLog(severity, tag, "ensureRegistered: no cached token", null)
            }
            return
        }
        val tag = logger.tag
        val severity = LogLevel.Debug
        if (logger.config.level <= severity) {
            logger.processLog(severity, tag, "ensureRegistered: no token, attempting placeholder registration", null)
        }
        // The caller label is passed so the placeholder path can tell where it was triggered from.
        registerPlaceholder("ensureRegistered")
    } else {
        val tag = logger.tag
        val severity = LogLevel.Debug
        if (logger.config.level <= severity) {
            logger.processLog(severity, tag, "ensureRegistered: attempting registration", null)
        }
        submitRegistration(token, forcePlaceholder = false)
    }
}
