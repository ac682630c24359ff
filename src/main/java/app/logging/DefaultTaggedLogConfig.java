/*
 * Tagged config whose getTag returns a fixed empty tag instead of the tag field set through the
 * constructor.
 */
package app.logging;

public final class DefaultTaggedLogConfig extends TaggedLogConfig {
    @Override // app.logging.TaggedLogConfig
    public final String getTag() {
        return "";
    }

    public DefaultTaggedLogConfig(LogConfig config, String value) {
        super(config, value);
    }
}
