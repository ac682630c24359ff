package com.zalvazo.notapp.core.video.playback.ui;

import androidx.compose.runtime.MutableState;

import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.VideoApprovalStepKt;

import app.functions2.Invoke0;

import com.zalvazo.notapp.core.video.playback.VideoPlayerState;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/**
 * Zero-argument action over shared player and visibility state. The switching_field picks which
 * helper receives the same four arguments.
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
        // Case 0 calls resetControlsTimer. Every other value calls restartPlaybackJob, with
        // arguments in identical order.
        switch (this.switching_field) {
            case 0:
                VideoSurfacesKt.resetControlsTimer(this.seekState, this.visibleState, this.playerState, this.scope);
                break;
            default:
                VideoApprovalStepKt.restartPlaybackJob(this.seekState, this.visibleState, this.playerState, this.scope);
                break;
        }
        return Unit.INSTANCE;
    }
}
