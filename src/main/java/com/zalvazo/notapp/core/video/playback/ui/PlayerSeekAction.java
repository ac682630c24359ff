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
    public final MutableState seekState;
    public final MutableState visibleState;
    public final int switching_field;

    public PlayerSeekAction(VideoPlayerState videoPlayerState, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, int i) {
        this.switching_field = i;
        this.playerState = videoPlayerState;
        this.scope = coroutineScope;
        this.seekState = mutableState;
        this.visibleState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Every value calls resetControlsTimer (the campaign's restartPlaybackJob is the same
        // timer), with arguments in identical order.
        switch (this.switching_field) {
            case 0:
                NotVideoSurfacesKt.resetControlsTimer(this.seekState, this.visibleState, this.playerState, this.scope);
                break;
            default:
                NotVideoSurfacesKt.resetControlsTimer(this.seekState, this.visibleState, this.playerState, this.scope);
                break;
        }
        return Unit.INSTANCE;
    }
}
