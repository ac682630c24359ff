package com.zalvazo.notapp.core.video.playback.ui;

import androidx.compose.runtime.MutableState;

import app.functions2.Invoke0;

import com.zalvazo.notapp.core.video.playback.VideoPlayerState;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/**
 * Zero-argument action over shared player and visibility state: it restarts the controls timer
 * with the same four arguments for every switching_field.
 */
public final class PlayerSeekAction implements Invoke0 {
    public final VideoPlayerState playerState;
    public final CoroutineScope scope;
    public final MutableState controlsVisible;
    public final MutableState hideJob;
    public final int switching_field;

    public PlayerSeekAction(VideoPlayerState videoPlayerState, CoroutineScope coroutineScope, MutableState controlsVisible, MutableState hideJob, int i) {
        this.switching_field = i;
        this.playerState = videoPlayerState;
        this.scope = coroutineScope;
        this.controlsVisible = controlsVisible;
        this.hideJob = hideJob;
    }

    @Override
    public final Object invoke() {
        // Every value calls resetControlsTimer (the campaign's restartPlaybackJob is the same
        // timer), with arguments in identical order.
        switch (this.switching_field) {
            case 0:
                NotVideoSurfacesKt.resetControlsTimer(this.controlsVisible, this.hideJob, this.playerState, this.scope);
                break;
            default:
                NotVideoSurfacesKt.resetControlsTimer(this.controlsVisible, this.hideJob, this.playerState, this.scope);
                break;
        }
        return Unit.INSTANCE;
    }
}
