// Stand-in for media3's C constants (media3 is served only as Android AARs on Google's Maven).
package androidx.media3.common;

public final class C {
    /** A time or duration that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {}
}
