// Stand-in for media3's ExoPlayer implementation (served only as an Android AAR on Google's Maven):
// a player without a device. It keeps the media item, play-when-ready, repeat mode, volume and
// position, and tells its listeners of each change, at once and on the calling thread. prepare()
// with a media item makes it ready at once (nothing to buffer); with none it has ended. While it
// plays, the position advances with SystemClock.elapsedRealtime(); the duration stays unknown
// (C.TIME_UNSET), as no media is read, so playback never ends by itself.
package androidx.media3.exoplayer;

import android.os.SystemClock;
import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import java.util.concurrent.CopyOnWriteArrayList;

final class ExoPlayerImpl implements ExoPlayer {
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    @Nullable private MediaItem mediaItem;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    // position at the last state change, and the clock then
    private long positionMs;
    private long positionClockMs;

    @Override
    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        positionMs = 0;
        positionClockMs = SystemClock.elapsedRealtime();
        if (playbackState != STATE_IDLE) setPlaybackState(STATE_READY);
    }

    @Nullable
    @Override
    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    @Override
    public void prepare() {
        if (playbackState != STATE_IDLE) return;
        setPlaybackState(mediaItem == null ? STATE_ENDED : STATE_READY);
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        holdPosition();
        this.playWhenReady = playWhenReady;
        for (Listener listener : listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        positionClockMs = SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrentPosition() {
        return isPlaying() ? positionMs + SystemClock.elapsedRealtime() - positionClockMs : positionMs;
    }

    @Override
    public long getDuration() {
        return C.TIME_UNSET;
    }

    @Override
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    @Override
    public float getVolume() {
        return volume;
    }

    /** Stops the player and drops its listeners; it stays idle afterwards. */
    @Override
    public void release() {
        holdPosition();
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) return;
        holdPosition();
        playbackState = state;
        for (Listener listener : listeners) listener.onPlaybackStateChanged(state);
    }

    // Fixes the position reached so far before what it advances with changes.
    private void holdPosition() {
        positionMs = getCurrentPosition();
        positionClockMs = SystemClock.elapsedRealtime();
    }
}
