package app.logging;

import java.util.List;

/**
 * Fields are volatile so a level or log writers set on one thread reach readers on others.
 */
public final class MutableLogConfig implements LogConfig {
    public volatile LogLevel level;
    public volatile List logWriters;

    @Override // app.logging.LogConfig
    public final LogLevel getLevel() {
        return this.level;
    }

    @Override // app.logging.LogConfig
    public final List getLogWriters() {
        return this.logWriters;
    }
}
