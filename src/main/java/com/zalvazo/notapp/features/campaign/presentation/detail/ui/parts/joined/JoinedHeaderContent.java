/*
 * Restart lambda for the countdown composable. When Compose re-invokes it with a Composer, it
 * calls CampaignCountdown again with the stored remaining time, modifier, width, height, spacing
 * and color, then returns Unit. The second argument is ignored.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;
import kotlin.Unit;

public final class JoinedHeaderContent implements Invoke2 {
    public final long remainingMillis;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final float spacing;
    public final long color;
    public final int changedFlags;

    public JoinedHeaderContent(long j, Modifier modifier, float f, float f2, float f3, long j2, int i) {
        this.remainingMillis = j;
        this.modifier = modifier;
        this.width = f;
        this.height = f2;
        this.spacing = f3;
        this.color = j2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bit is forced on so that the replayed call recomposes rather than skipping, even
        // if no stored argument has changed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        JoinedCampaignActivityTimeBoxesKt.CampaignCountdown(this.remainingMillis, this.modifier, this.width, this.height, this.spacing, this.color, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
