/*
 * Turns a slider fraction into a seek. It multiplies the player's duration by the Float it
 * receives and seeks the listener to that millisecond position. The listener must be an
 * AndroidVideoPlayer. Both switching_field branches run the same steps.
 */
package com.zalvazo.notapp.core.video.playback.ui;

import app.functions2.Invoke1;

import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer;
import com.zalvazo.notapp.core.video.playback.PlayerListener;
import com.zalvazo.notapp.core.video.playback.VideoPlayerState;

import kotlin.Unit;

/**
 * Receives a Float fraction, reads the duration from playerState at call time, and seeks only when
 * that duration is positive.
 */
public final class PlayerSeekChangeAction implements Invoke1 {
    public final VideoPlayerState playerState;
    /**
     * Chooses a branch, but every value takes the same path.
     */
    public final int switching_field;

    public PlayerSeekChangeAction(VideoPlayerState videoPlayerState, PlayerListener videoPlayerController, int i) {
        this.switching_field = i;
        this.playerState = videoPlayerState;
        // Must really be an AndroidVideoPlayer, because invoke casts it before seeking and throws
        // ClassCastException otherwise.
        this.listener = videoPlayerController;
    }

    public final PlayerListener listener;

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                VideoPlayerState players = this.playerState;
                // The duration is read fresh on each call, so a change in media is picked up
                // without rebuilding the action.
                Long valueOf = Long.valueOf(players.getDurationMs());
                Long nullable = null;
                // A zero or negative duration leaves nullable at null, so the seek is skipped, for
                // example before the length is known.
                if (valueOf.longValue() > 0) {
                    nullable = valueOf;
                }
                if (nullable != null) {
                    // With a duration of 120000 ms and a fraction of 0.25, the target is 30000 ms.
                    // The product is a float and is truncated toward zero, and the fraction is
                    // used without clamping.
                    long longValue = (long) (nullable.longValue() * floatValue);
                    ((AndroidVideoPlayer) this.listener).seekTo(longValue);
                }
                break;
            default:
                float floatValue2 = ((Float) obj).floatValue();
                final VideoPlayerState playerState = this.playerState;
                Long valueOf2 = Long.valueOf(playerState.getDurationMs());
                Long nullable2 = null;
                if (valueOf2.longValue() > 0) {
                    nullable2 = valueOf2;
                }
                if (nullable2 != null) {
                    long longValue2 = (long) (nullable2.longValue() * floatValue2);
                    ((AndroidVideoPlayer) this.listener).seekTo(longValue2);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
