/*
 * Keeps the arguments of one VideoSurface call and makes that call again whenever it is invoked
 * with a Composer and an Integer. The stored changed mask gets bit 0 set and goes through
 * updateChangedFlags each time. Because every branch makes the same call, mode has no effect on
 * the output.
 */
package com.zalvazo.notapp.core.video.playback.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;

import com.zalvazo.notapp.core.video.playback.PlayerListener;
import com.zalvazo.notapp.core.video.playback.VideoPlayerState;

import kotlin.Unit;

/**
 * Restart lambda that calls VideoSurface again. Both mode branches do the same thing.
 */
public final class PlayerContentWrapper implements Invoke2 {
    /**
     * Comes from the constructor's last argument, not from the one just before it.
     */
    public final int mode;
    public final PlayerListener listener;
    public final VideoPlayerState playerState;
    public final Modifier modifier;
    public final VideoScaleMode content;
    /**
     * Comes from the constructor's fifth parameter. Mixing it up with mode would pass a wrong mask
     * to VideoSurface.
     */
    public final int changedBits;

    /**
     * Argument order differs from field order: the changed mask comes before the mode, and both
     * are ints, so swapping them still compiles.
     */
    public PlayerContentWrapper(Modifier modifier, PlayerListener videoPlayerController, VideoPlayerState videoPlayerState, VideoScaleMode videoScaleMode, int i, int i2) {
        this.mode = i2;
        this.modifier = modifier;
        this.listener = videoPlayerController;
        this.playerState = videoPlayerState;
        this.content = videoScaleMode;
        this.changedBits = i;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The first argument must be a Composer and the second an Integer, or a
                // ClassCastException is thrown before VideoSurface runs.
                VideoSurfaceKt.VideoSurface(this.modifier, this.listener, this.playerState, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                VideoSurfaceKt.VideoSurface(this.modifier, this.listener, this.playerState, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
