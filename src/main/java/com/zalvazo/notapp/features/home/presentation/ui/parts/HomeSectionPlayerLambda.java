/*
 * Re-runs one VideoDialog call. It captures every argument of that call plus its two flag words,
 * and when invoked with a Composer it passes them back in the same order. Nothing is recomputed,
 * so the dialog is drawn again with the values held at construction.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;
import app.home2.HomeVideoSliderItem;
import com.zalvazo.notapp.core.video.playback.PlayerListener;
import com.zalvazo.notapp.core.video.playback.VideoPlayerState;
import kotlin.Unit;

public final class HomeSectionPlayerLambda implements Invoke2 {
    public final int changed;
    public final int changedDefault;
    public final HomeVideoSliderItem item;
    public final PlayerListener player;
    public final VideoPlayerState playerState;
    public final boolean loading;
    public final boolean playing;
    public final int retryCount;
    public final Boolean ended;
    public final Invoke1 onChange;
    public final Invoke0 onDismiss;
    public final Invoke0 onRetry;

    public HomeSectionPlayerLambda(HomeVideoSliderItem homeVideoSliderItem, PlayerListener playerListener, VideoPlayerState videoPlayerState, boolean loading, boolean playing, int retryCount, Boolean ended, Invoke1 onChange, Invoke0 onDismiss, Invoke0 onRetry, int changed, int changedDefault) {
        this.item = homeVideoSliderItem;
        this.player = playerListener;
        this.playerState = videoPlayerState;
        this.loading = loading;
        this.playing = playing;
        this.retryCount = retryCount;
        this.ended = ended;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets Compose's force bit so the re-run call is not skipped; for example,
        // changed 4 becomes 5 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Default flags get no force bit; they only pass through updateChangedFlags.
        int updatedDefaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedDefault);
        HomeVideoSliderSectionKt.VideoDialog(this.item, this.player, this.playerState, this.loading, this.playing, this.retryCount, this.ended, this.onChange, this.onDismiss, this.onRetry, composer, updatedFlags, updatedDefaultFlags);
        return Unit.INSTANCE;
    }
}
