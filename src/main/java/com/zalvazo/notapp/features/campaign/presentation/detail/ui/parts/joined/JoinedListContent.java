/*
 * Restart lambda that re-runs PublishmentStep with the status, reel, three callbacks and modifier
 * captured at construction. Compose invokes it with the Composer as the first argument and the
 * second argument is not read. All four switch branches make the same call, so kind separates
 * instances but does not change what is drawn. The callbacks are only forwarded and are never
 * called here.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;
import kotlin.Unit;
import app.campaign.model2.CampaignStatus;
import app.campaign.model2.JoinedCampaignReel;

public final class JoinedListContent implements Invoke2 {
    public final int kind;
    public final CampaignStatus status;
    public final JoinedCampaignReel reel;
    public final Invoke0 onPrimary;
    public final Invoke1 onPrimaryArg;
    public final Invoke1 onSecondaryArg;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Second changed-flag word from the original call. It is passed on exactly as recorded,
     * without going through updateChangedFlags.
     */
    public final int otherChangedFlags;

    public JoinedListContent(CampaignStatus campaignStatus, JoinedCampaignReel joinedCampaignReel, Invoke0 invoke0, Invoke1 invoke1, Invoke1 invoke12, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.status = campaignStatus;
        this.reel = joinedCampaignReel;
        this.onPrimary = invoke0;
        this.onPrimaryArg = invoke1;
        this.onSecondaryArg = invoke12;
        this.modifier = modifier;
        this.changedFlags = i;
        this.otherChangedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Only the first flag word gets the low bit forced through updateChangedFlags;
                // otherChangedFlags goes through untouched. JoinedRowContent differs: it runs both
                // words through updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PublishmentStepKt.PublishmentStep(this.status, this.reel, this.onPrimary, this.onPrimaryArg, this.onSecondaryArg, this.modifier, composer, updateChangedFlags, this.otherChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PublishmentStepKt.PublishmentStep(this.status, this.reel, this.onPrimary, this.onPrimaryArg, this.onSecondaryArg, this.modifier, composer2, updateChangedFlags2, this.otherChangedFlags);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PublishmentStepKt.PublishmentStep(this.status, this.reel, this.onPrimary, this.onPrimaryArg, this.onSecondaryArg, this.modifier, composer3, updateChangedFlags3, this.otherChangedFlags);
                break;
            default:
                Composer composer4 = (Composer) obj;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PublishmentStepKt.PublishmentStep(this.status, this.reel, this.onPrimary, this.onPrimaryArg, this.onSecondaryArg, this.modifier, composer4, updateChangedFlags4, this.otherChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
