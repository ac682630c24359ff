package app.logging;

import java.util.List;

/**
 * Read-only view of a logging level and its list of tags.
 */
public interface LogConfig {
    LogLevel getLevel();

    List getTags();
}
