/*
 * Captures the arguments of a NotVideoControlOverlay call, with a BoxScope receiver, player state
 * and listener, display flags, callbacks and two changed words. When invoked with a Composer it
 * calls the overlay again with those values. Nothing is recomputed, so the overlay sees exactly
 * what the first call passed, apart from the adjusted changed words.
 */
package com.zalvazo.notapp.core.video.playback.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;

import com.zalvazo.notapp.core.video.playback.PlayerListener;
import com.zalvazo.notapp.core.video.playback.VideoPlayerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Restart lambda that calls NotVideoControlOverlay again with every captured argument. The
 * constructor parameters map one-to-one onto its fields.
 */
public final class PlayerOverlayContent implements Invoke2 {
    /**
     * Passed first so the overlay is placed in the same box as before.
     */
    public final BoxScope boxScope;
    public final int changedBits;
    public final int changedBits2;
    public final VideoPlayerState playerState;
    /**
     * Forwarded as a PlayerListener with no cast.
     */
    public final PlayerListener listener;
    public final RoundedCornerShape shape;
    public final boolean showControls;
    public final boolean showTitle;
    /**
     * Cast to Function1 on invoke, and onPlay and onPause to Function0. Objects that lack those
     * types throw ClassCastException.
     */
    public final Invoke1 onSeek;
    /**
     * An int forwarded unchanged, in the position just after onSeek.
     */
    public final int seekPosition;
    public final boolean isMuted;
    public final Invoke0 onPlay;
    public final Invoke0 onPause;

    /**
     * The showControls and showTitle booleans sit next to each other. Swapping them at a call site
     * would still compile but would change what the overlay shows.
     */
    public PlayerOverlayContent(BoxScope boxScope, VideoPlayerState playerState, PlayerListener listener, RoundedCornerShape shape, boolean showControls, boolean showTitle, Invoke1 onSeek, int seekPosition, boolean isMuted, Invoke0 onPlay, Invoke0 onPause, int changedBits, int changedBits2) {
        this.boxScope = boxScope;
        this.playerState = playerState;
        this.listener = listener;
        this.shape = shape;
        this.showControls = showControls;
        this.showTitle = showTitle;
        this.onSeek = onSeek;
        this.seekPosition = seekPosition;
        this.isMuted = isMuted;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer passed here is the one the overlay is drawn with.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flags word gets bit 0 forced. The second goes through updateChangedFlags
        // without it. The argument order must match NotVideoControlOverlay's parameter list.
        NotVideoSurfacesKt.NotVideoControlOverlay(this.boxScope, this.playerState, this.listener, this.shape, this.showControls, this.showTitle, (Function1) this.onSeek, this.seekPosition, this.isMuted, (Function0) this.onPlay, (Function0) this.onPause, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedBits2));
        return Unit.INSTANCE;
    }
}
