/*
 * Adapts Koin's logger to the app's logging. Every display call is routed through a
 * TaggedLogConfig built from the default logger's config with the fixed tag "Koin".
 */
package app.koin

import app.logging.LogLevel
import app.logging.TaggedLogConfig
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import app.di.AppComponents

class KoinLogger(koinLevel: Level) : Logger(koinLevel) {
    companion object {
        private const val TAG = "Koin"
    }

    override fun display(level: Level, msg: String) {
        // Every Koin message is forwarded at debug severity, whatever its Koin level
        val defaultLogger = AppComponents.DefaultLogger
        val config = defaultLogger.config
        // A new TaggedLogConfig is built on each message and shares the default logger's config,
        // so config changes apply immediately.
        val koinLogger = TaggedLogConfig(config, TAG)
        if (config.level <= LogLevel.Debug) {
            koinLogger.processLog(LogLevel.Debug, TAG, msg, null)
        }
    }
}
