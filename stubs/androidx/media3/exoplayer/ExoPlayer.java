// Stand-in for media3's ExoPlayer (served only as an Android AAR on Google's Maven): a device
// stand-in, since nothing here decodes or renders media. The player built here keeps the state that
// the app drives and reads (see ExoPlayerImpl).
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Looper;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public interface ExoPlayer extends Player {
    final class Builder {
        public Builder(Context context) {}

        /** The player selects no tracks here; the selector is taken and kept by the caller. */
        public Builder setTrackSelector(TrackSelector trackSelector) {
            return this;
        }

        /** Events are delivered on the thread that calls the player, which should be this looper's. */
        public Builder setLooper(Looper looper) {
            return this;
        }

        public ExoPlayer build() {
            return new ExoPlayerImpl();
        }
    }
}
