/*
 * Holds the default logging level, Verbose, used when building log configs.
 */
package app.logging;

public abstract class LogDefaults {
    public static final LogLevel defaultLevel = LogLevel.Verbose;
}
