/*
 * Wraps an AndroidVideoPlayer. When invoked, it sets play-when-ready on that player's inner player
 * and returns Unit.
 */
package com.zalvazo.notapp.core.video.playback;

import app.functions2.Invoke0;

import kotlin.Unit;

/**
 * Zero-argument action. A switching_field of 0 passes true to setPlayWhenReady, and any other value passes false.
 */
public final class PlaybackToggleAction implements Invoke0 {
    public final AndroidVideoPlayer player;
    /**
     * Fixed at construction, so a given instance always does the same one of its two actions.
     */
    public final int switching_field;

    public PlaybackToggleAction(AndroidVideoPlayer androidVideoPlayer, int i) {
        this.switching_field = i;
        this.player = androidVideoPlayer;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                this.player.player.setPlayWhenReady(true);
                break;
            default:
                this.player.player.setPlayWhenReady(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
