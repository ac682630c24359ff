/*
 * Captures all arguments of one campaignTwoMessagesStatus call, the title and subtitle texts with
 * their styles, modifier and spacing, so invoking it with a Composer replays that exact call. The
 * second invoke argument has to be an Integer, but its value is ignored.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.functions2.Invoke2;

import kotlin.Unit;

public final class CampaignLabelPart implements Invoke2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final float spacing;
    public final TextStyle titleStyle;
    public final TextStyle subtitleStyle;
    /**
     * The Compose changed and default bitmasks from the captured call, passed back on replay.
     */
    public final int changed;
    public final int defaults;

    public CampaignLabelPart(String title, String subtitle, Modifier modifier, float spacing, TextStyle titleStyle, TextStyle subtitleStyle, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.spacing = spacing;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 1 forces the replayed call to execute rather than skip; updateChangedFlags
        // adapts the rest of the stored flags for this restart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ExploreCardTwoMessagesKt.campaignTwoMessagesStatus(this.title, this.subtitle, this.modifier, this.spacing, this.titleStyle, this.subtitleStyle, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
