/*
 * Restart lambda for the Section composable of the joined campaign steps. It replays Section with
 * the stored video, status, action and modifier, then returns Unit. Both switch branches make the
 * same call, so kind leaves the output unchanged.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke0;
import app.functions2.Invoke2;
import kotlin.Unit;
import app.campaign.model2.CampaignStatus;
import app.campaign.model2.JoinedCampaignVideo;

public final class JoinedSectionContent implements Invoke2 {
    public final int kind;
    /**
     * Holds the JoinedCampaignVideo passed as Section's first argument.
     */
    public final JoinedCampaignVideo sectionState;
    /**
     * Holds the CampaignStatus passed as Section's second argument.
     */
    public final CampaignStatus sectionActions;
    public final Invoke0 onAction;
    public final Modifier modifier;
    public final int changedFlags;

    public JoinedSectionContent(JoinedCampaignVideo joinedCampaignVideo, CampaignStatus campaignStatus, Invoke0 invoke0, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.sectionState = joinedCampaignVideo;
        this.sectionActions = campaignStatus;
        this.onAction = invoke0;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The low changed bit is forced on so the replayed Section recomposes instead of
                // skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                JoinedCampaignStepsKt.Section(this.sectionState, this.sectionActions, this.onAction, this.modifier, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                JoinedCampaignStepsKt.Section(this.sectionState, this.sectionActions, this.onAction, this.modifier, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
