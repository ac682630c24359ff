package app.logging

/** Severity of a log message, lowest first: a config lets through messages at or above its level. */
enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
}
