/*
 * Compose restart lambda that replays a PaymentStep call with the status, slot, paid model and
 * modifier captured at construction, then returns Unit. Both branches of the switch make the same
 * call, so the stored kind does not change what is drawn.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;
import kotlin.Unit;
import app.campaign.model2.CampaignSlot;
import app.campaign.model2.CampaignStatus;
import app.campaign.model2.JoinedCampaignPaid;

public final class JoinedFooterContent implements Invoke2 {
    public final int kind;
    public final CampaignStatus status;
    public final CampaignSlot slot;
    public final JoinedCampaignPaid paid;
    public final Modifier modifier;
    public final int changedFlags;

    public JoinedFooterContent(CampaignStatus campaignStatus, CampaignSlot campaignSlot, JoinedCampaignPaid joinedCampaignPaid, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.status = campaignStatus;
        this.slot = campaignSlot;
        this.paid = joinedCampaignPaid;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Composer arrives as the first argument; the second argument is never read.
                Composer composer = (Composer) obj;
                // OR-ing 1 into the recorded flags sets the low bit, which forces the restarted
                // call to recompose instead of skipping on unchanged arguments. updateChangedFlags
                // then adjusts the rest of the word.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PaymentStepKt.PaymentStep(this.status, this.slot, this.paid, this.modifier, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PaymentStepKt.PaymentStep(this.status, this.slot, this.paid, this.modifier, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
