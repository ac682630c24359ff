/*
 * Stores every argument of one CampaignTimeBoxes call so the call can be replayed with a new
 * Composer. invoke receives the Composer and an Integer and re-issues the call with the stored
 * values, unchanged apart from the flag adjustment.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;

import kotlin.Unit;

public final class CampaignHeaderPart implements Invoke2 {
    public final long time;
    public final Modifier modifier;
    public final float boxWidth;
    public final float boxHeight;
    public final float spacing;
    public final long color;
    /**
     * changed and defaults are the Compose parameter-state and default-argument bitmasks taken
     * from the call being replayed.
     */
    public final int changed;
    public final int defaults;

    public CampaignHeaderPart(long time, Modifier modifier, float boxWidth, float boxHeight, float spacing, long color, int changed, int defaults) {
        this.time = time;
        this.modifier = modifier;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.spacing = spacing;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing in the low bit 1 marks the replay as forced, so the callee runs its body instead
        // of skipping. updateChangedFlags then adjusts the stored flags before they are reused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CampaignTimeBoxesKt.CampaignTimeBoxes(this.time, this.modifier, this.boxWidth, this.boxHeight, this.spacing, this.color, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
