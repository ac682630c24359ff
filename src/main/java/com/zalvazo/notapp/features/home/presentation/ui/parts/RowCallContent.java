/*
 * Restart callback for HomeImageSliderSectionKt.HomeImageSliderItemCard. It replays one card call
 * with the stored item, content, width, height and both flag sets.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functions2.Invoke1;
import app.functions2.Invoke2;
import kotlin.Unit;
import app.home2.HomeImageSliderItem;

public final class RowCallContent implements Invoke2 {
    public final HomeImageSliderItem item;
    public final Invoke1 content;
    public final float width;
    public final float height;
    public final int changedFlags;
    /**
     * Passed through unchanged on replay. Only changedFlags is adjusted.
     */
    public final int defaultFlags;

    public RowCallContent(HomeImageSliderItem item, Invoke1 content, float width, float height, int changedFlags, int defaultFlags) {
        this.item = item;
        this.content = content;
        this.width = width;
        this.height = height;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer)o;
        // The lowest bit is set before updateChangedFlags, so the card recomposes as a forced
        // restart.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeImageSliderSectionKt.HomeImageSliderItemCard(this.item, this.content, this.width, this.height, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
