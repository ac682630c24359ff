/*
 * Captures every argument of a NotVideoSurface call, including three lambdas, two changed words
 * and a flags word, and repeats that call when invoked with a Composer. Nothing is computed here.
 * The work is done by the call, the Kotlin function casts, and the order of the arguments.
 */
package com.zalvazo.notapp.core.video.playback.ui;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;

import com.zalvazo.notapp.core.video.playback.PlayerListener;
import com.zalvazo.notapp.core.video.playback.VideoPlayerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Restart lambda that calls NotVideoSurface again with every captured argument.
 */
public final class PlayerControlsContent implements Invoke2 {
    public final PlayerListener listener;
    public final VideoPlayerState playerState;
    public final Modifier modifier;
    public final String title;
    public final RoundedCornerShape shape;
    /**
     * Boxed, so it can hold null as well as true or false. It is forwarded exactly as stored.
     */
    public final Boolean progress;
    public final float volume;
    public final float brightness;
    public final boolean isMuted;
    /**
     * onPlay, onPause and onSeek are cast to Function0 and Function1 at invoke time, so the
     * objects passed in must also implement those Kotlin types or the call throws
     * ClassCastException.
     */
    public final Invoke0 onPlay;
    public final Invoke0 onPause;
    public final Invoke1 onSeek;
    public final int seekPosition;
    public final boolean showControls;
    public final int changedBits;
    /**
     * Passed through updateChangedFlags without bit 0 forced, unlike changedBits.
     */
    public final int changedBits2;
    /**
     * Forwarded unchanged, without updateChangedFlags, as NotVideoSurface's last argument.
     */
    public final int flags;

    /**
     * Seventeen parameters stored one-to-one in field order. The last three ints are the two
     * changed words and then flags.
     */
    public PlayerControlsContent(PlayerListener playerListener, VideoPlayerState videoPlayerState, Modifier modifier, String str, RoundedCornerShape roundedCornerShape, Boolean bool, float f, float f2, boolean z, Invoke0 invoke0, Invoke0 invoke02, Invoke1 invoke1, int i, boolean z2, int i2, int i3, int i4) {
        this.listener = playerListener;
        this.playerState = videoPlayerState;
        this.modifier = modifier;
        this.title = str;
        this.shape = roundedCornerShape;
        this.progress = bool;
        this.volume = f;
        this.brightness = f2;
        this.isMuted = z;
        this.onPlay = invoke0;
        this.onPause = invoke02;
        this.onSeek = invoke1;
        this.seekPosition = i;
        this.showControls = z2;
        this.changedBits = i2;
        this.changedBits2 = i3;
        this.flags = i4;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer given here is the one NotVideoSurface draws with. A non-Composer argument
        // throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first changed word gets bit 0 forced. The argument order must match
        // NotVideoSurface's parameter list.
        NotVideoSurfacesKt.NotVideoSurface(this.listener, this.playerState, this.modifier, this.title, this.shape, this.progress, this.volume, this.brightness, this.isMuted, (Function0) this.onPlay, (Function0) this.onPause, (Function1) this.onSeek, this.seekPosition, this.showControls, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedBits2), this.flags);
        return Unit.INSTANCE;
    }
}
