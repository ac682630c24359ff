package app.logging;

import kotlin.collections.CollectionsKt;

import java.util.List;

public class TaggedLogConfig extends KoinInstance {
    /**
     * Shared default, built once when the class loads, with the default level and one
     * NotingStatusIconKt entry as its log writers.
     */
    public static final DefaultTaggedLogConfig Companion;
    public final String tag;

    static {
        List list = CollectionsKt.listOf(new NotingStatusIconKt());
        MutableLogConfig config = new MutableLogConfig();
        config.level = LogDefaults.defaultLevel;
        config.logWriters = list;
        Companion = new DefaultTaggedLogConfig(config, "");
    }

    public TaggedLogConfig(LogConfig config, String tag) {
        super(config);
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }
}
