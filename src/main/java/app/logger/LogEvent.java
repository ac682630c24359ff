/*
 * Mutable record of one log call: its numeric level and its source context.
 */
package app.logger;

import support.LogSource;

public final class LogEvent {
    public LogSource context;
    public int level;
}
