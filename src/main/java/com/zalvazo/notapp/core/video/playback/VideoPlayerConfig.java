/*
 * Immutable pair of playback flags with value equality. Its hash and text form also carry a muted
 * part that is fixed at false.
 */
package com.zalvazo.notapp.core.video.playback;

public final class VideoPlayerConfig {
    public final boolean autoPlay;
    public final boolean loop;

    /**
     * Mask bit value 1 forces autoPlay to false and value 2 forces loop to false, whatever was
     * passed. For example, mask 3 with (true, true) gives (false, false), and mask 0 keeps both.
     */
    public VideoPlayerConfig(int defaultsMask, boolean autoPlay, boolean loop) {
        this((defaultsMask & 1) != 0 ? false : autoPlay, (defaultsMask & 2) != 0 ? false : loop);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof VideoPlayerConfig) {
            VideoPlayerConfig config = (VideoPlayerConfig) other;
            // Only the two flags are compared, which matches the fields hashCode uses.
            if (autoPlay == config.autoPlay && loop == config.loop) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With autoPlay true and loop false, this is (1231*31 + 1237)*31 = 1221338, and the
        // returned hash is 1222575.
        int hash = (Boolean.hashCode(autoPlay) * 31 + Boolean.hashCode(loop)) * 31;
        // muted is always false
        return Boolean.hashCode(false) + hash;
    }

    @Override
    public final String toString() {
        return "VideoPlayerConfig(autoPlay=" + autoPlay + ", loop=" + loop + ", muted=false)";
    }

    public VideoPlayerConfig(boolean autoPlay, boolean loop) {
        this.autoPlay = autoPlay;
        this.loop = loop;
    }
}
