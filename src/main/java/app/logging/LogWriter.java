/*
 * Base type for log outputs; each one receives a level, tag, message and throwable.
 */
package app.logging;

public abstract class LogWriter {
    public abstract void write(LogLevel level, String tag, String message, Throwable throwable);
}
