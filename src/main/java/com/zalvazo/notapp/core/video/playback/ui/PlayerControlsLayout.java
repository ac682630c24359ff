/*
 * Captures a BoxScope, player state, visibility and mute flags, five callbacks and two changed
 * words, and repeats the VideoPlayerControls call when invoked with a Composer. Each callback
 * field is cast to its Kotlin function type at that moment. So every object passed in must
 * implement both Invoke and the matching Function interface.
 */
package com.zalvazo.notapp.core.video.playback.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;

import com.zalvazo.notapp.core.video.playback.VideoPlayerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Restart lambda that calls VideoPlayerControls again with every captured argument. The
 * constructor parameters fill the fields in declaration order.
 */
public final class PlayerControlsLayout implements Invoke2 {
    /**
     * Passed as the first argument, so VideoPlayerControls draws inside the same box as the
     * original call.
     */
    public final BoxScope boxScope;
    /**
     * Filled from the constructor's second-to-last int, even though the field is declared second.
     */
    public final int changedBits;
    public final int changedBits2;
    public final VideoPlayerState playerState;
    public final boolean showControls;
    /**
     * onPlay, onPause and onSeek are cast to Function0 or Function1 on each invoke. A callback
     * that lacks that type throws ClassCastException.
     */
    public final Invoke0 onPlay;
    public final Invoke0 onPause;
    public final Invoke1 onSeek;
    public final Modifier modifier;
    public final boolean isMuted;
    public final boolean isFullscreen;
    /**
     * Both toggle callbacks are cast to Function0 in the same way as onPlay.
     */
    public final Invoke0 onToggleMute;
    public final Invoke0 onToggleFullscreen;

    /**
     * The two trailing ints are the changed words. The first one gets bit 0 forced on replay, and
     * the second one does not.
     */
    public PlayerControlsLayout(BoxScope boxScope, VideoPlayerState videoPlayerState, boolean z, Invoke0 invoke0, Invoke0 invoke02, Invoke1 invoke1, Modifier modifier, boolean z2, boolean z3, Invoke0 invoke03, Invoke0 invoke04, int i, int i2) {
        this.boxScope = boxScope;
        this.playerState = videoPlayerState;
        this.showControls = z;
        this.onPlay = invoke0;
        this.onPause = invoke02;
        this.onSeek = invoke1;
        this.modifier = modifier;
        this.isMuted = z2;
        this.isFullscreen = z3;
        this.onToggleMute = invoke03;
        this.onToggleFullscreen = invoke04;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object obj, Object obj2) {
        // Any non-Composer first argument fails here before VideoPlayerControls is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first changed word gets bit 0 forced. The argument order must match
        // VideoPlayerControls' parameter list.
        VideoPlayerControlsKt.VideoPlayerControls(this.boxScope, this.playerState, this.showControls, (Function0) this.onPlay, (Function0) this.onPause, (Function1) this.onSeek, this.modifier, this.isMuted, this.isFullscreen, (Function0) this.onToggleMute, (Function0) this.onToggleFullscreen, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedBits2));
        return Unit.INSTANCE;
    }
}
