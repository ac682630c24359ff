/*
 * Restart lambda shared by four time-box composables from different screens. The kind picks which
 * one to re-invoke with the stored id, title, two paddings and color. Each branch forces the low
 * changed bit through updateChangedFlags before the call and then returns Unit.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalvazo.notapp.features.campaign.presentation.explore.ui.parts.ExploreCardTimeBoxesKt;
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignTimeBoxesKt;
import com.zalvazo.notapp.features.event.presentation.joined.ui.parts.JoinedEventCardTimerKt;

import app.functions2.Invoke2;
import kotlin.Unit;

public final class JoinedTabContent implements Invoke2 {
    public final int kind;
    public final long tabId;
    public final String title;
    public final float paddingStart;
    public final float paddingEnd;
    public final long color;
    public final int changedFlags;

    public JoinedTabContent(long j, String str, float f, float f2, long j2, int i, int i2) {
        this.kind = i2;
        this.tabId = j;
        this.title = str;
        this.paddingStart = f;
        this.paddingEnd = f2;
        this.color = j2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 re-runs the joined-activity TimeBox, kind 1 the explore-card TimeBox, kind 2 the
        // campaign TimeBox, and any other value the joined-event JoinedTimeBox.
        switch (this.kind) {
            case 0:
                JoinedCampaignActivityTimeBoxesKt.TimeBox(this.tabId, this.title, this.paddingStart, this.paddingEnd, this.color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                ExploreCardTimeBoxesKt.TimeBox(this.tabId, this.title, this.paddingStart, this.paddingEnd, this.color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2:
                CampaignTimeBoxesKt.TimeBox(this.tabId, this.title, this.paddingStart, this.paddingEnd, this.color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                JoinedEventCardTimerKt.JoinedTimeBox(this.tabId, this.title, this.paddingStart, this.paddingEnd, this.color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
