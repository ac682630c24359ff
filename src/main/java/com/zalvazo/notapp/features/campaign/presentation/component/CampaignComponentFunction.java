/*
 * Two-argument callback bound to one CampaignComponentImpl that forwards to one of three static
 * handlers, chosen by the kind fixed at construction, and returns that handler's result.
 */
package com.zalvazo.notapp.features.campaign.presentation.component;

import app.functions2.Invoke2;

import com.arkivanov.decompose.ComponentContext;

public final class CampaignComponentFunction implements Invoke2 {
    public final int kind;
    public final CampaignComponentImpl component;

    public CampaignComponentFunction(CampaignComponentImpl campaignComponentImpl, int i) {
        this.kind = i;
        this.component = campaignComponentImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 opens a joined detail, kind 1 builds a child component from a config and a
        // context, and any other kind opens a plain detail. Arguments are cast without checks, so
        // a wrong type throws ClassCastException and a null first argument in the id branches
        // throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0:
                return CampaignComponentImpl.openJoinedDetailFromChild(this.component, ((Long) obj).longValue(), (Integer) obj2);
            case 1:
                return CampaignComponentImpl.createChildComponent(this.component, (CampaignConfig) obj, (ComponentContext) obj2);
            default:
                return CampaignComponentImpl.openDetailFromChild(this.component, ((Long) obj).longValue(), (Integer) obj2);
        }
    }
}
