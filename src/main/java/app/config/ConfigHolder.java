package app.config;

import options.ConfigSource;

/**
 * Holds one config source, set at construction and never reassigned.
 */
public final class ConfigHolder {
    public final ConfigSource config;

    public ConfigHolder(ConfigSource config) {
        this.config = config;
    }
}
