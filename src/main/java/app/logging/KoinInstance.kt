package app.logging

/**
 * Base of the app's loggers: holds the [config] and hands each message to the config's writers.
 * [processLog] writes unconditionally (callers check the level first); [log] and the shorthands
 * check it themselves.
 */
abstract class KoinInstance(val config: LogConfig) {
    abstract val tag: String

    fun processLog(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        config.logWriters.forEach { writer -> (writer as LogWriter).write(level, tag, message, throwable) }
    }

    fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        if (config.level <= level) processLog(level, tag, message, throwable)
    }

    fun debug(message: String) {
        if (config.level <= LogLevel.Debug) processLog(LogLevel.Debug, tag, message, null)
    }

    fun d(message: () -> String) {
        if (config.level <= LogLevel.Debug) processLog(LogLevel.Debug, tag, message(), null)
    }

    fun w(message: () -> String) {
        if (config.level <= LogLevel.Warn) processLog(LogLevel.Warn, tag, message(), null)
    }

    fun v(message: () -> String) {
        if (config.level <= LogLevel.Verbose) processLog(LogLevel.Verbose, tag, message(), null)
    }

    fun e(throwable: Throwable? = null, message: () -> String) {
        if (config.level <= LogLevel.Error) processLog(LogLevel.Error, tag, message(), throwable)
    }
}
