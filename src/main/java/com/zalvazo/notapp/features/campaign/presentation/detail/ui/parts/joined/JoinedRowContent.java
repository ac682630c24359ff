/*
 * Restart lambda for JoinedRow. It keeps every argument of the original call: the status, the
 * video, reel, paid and slot models, the campaign id, two no-argument and two one-argument
 * callbacks, and the modifier. When Compose re-invokes it with a Composer, it replays the call and
 * returns Unit. The second invoke argument is ignored.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;
import kotlin.Unit;
import app.campaign.model2.CampaignSlot;
import app.campaign.model2.CampaignStatus;
import app.campaign.model2.JoinedCampaignPaid;
import app.campaign.model2.JoinedCampaignReel;
import app.campaign.model2.JoinedCampaignVideo;

public final class JoinedRowContent implements Invoke2 {
    public final CampaignStatus status;
    public final JoinedCampaignVideo video;
    public final JoinedCampaignReel reel;
    public final JoinedCampaignPaid paid;
    public final CampaignSlot slot;
    /**
     * A boxed Long, so null can be stored; it is forwarded as is.
     */
    public final Long campaignId;
    public final Invoke0 onPrimary;
    public final Invoke0 onSecondary;
    public final Invoke1 onPrimaryArg;
    public final Invoke1 onSecondaryArg;
    public final Modifier modifier;
    public final int changedFlags;
    public final int otherChangedFlags;

    public JoinedRowContent(CampaignStatus campaignStatus, JoinedCampaignVideo joinedCampaignVideo, JoinedCampaignReel joinedCampaignReel, JoinedCampaignPaid joinedCampaignPaid, CampaignSlot campaignSlot, Long l, Invoke0 invoke0, Invoke0 invoke02, Invoke1 invoke1, Invoke1 invoke12, Modifier modifier, int i, int i2) {
        this.status = campaignStatus;
        this.video = joinedCampaignVideo;
        this.reel = joinedCampaignReel;
        this.paid = joinedCampaignPaid;
        this.slot = campaignSlot;
        this.campaignId = l;
        this.onPrimary = invoke0;
        this.onSecondary = invoke02;
        this.onPrimaryArg = invoke1;
        this.onSecondaryArg = invoke12;
        this.modifier = modifier;
        this.changedFlags = i;
        this.otherChangedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Both flag words pass through updateChangedFlags, but only the first gets its low bit
        // forced. The second word therefore carries over its recorded bits apart from that
        // function's adjustment.
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.otherChangedFlags);
        JoinedCampaignActivitySectionKt.JoinedRow(this.status, this.video, this.reel, this.paid, this.slot, this.campaignId, this.onPrimary, this.onSecondary, this.onPrimaryArg, this.onSecondaryArg, this.modifier, composer, updateChangedFlags, updateChangedFlags1);
        return Unit.INSTANCE;
    }
}
