package period;

/**
 * Stateless class with one shared DEFAULT instance and a companion object.
 */
public final class Sentinel {

    public static final SentinelCompanion Companion = new SentinelCompanion();

    public static final Sentinel DEFAULT = new Sentinel();
}
