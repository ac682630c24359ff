package app.logging;

import java.util.List;

/**
 * Read-only view of a logging level and its list of log writers.
 */
public interface LogConfig {
    LogLevel getLevel();

    List getLogWriters();
}
