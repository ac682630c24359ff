/*
 * A no-argument callback that forwards to CampaignComponent.onBack and returns Unit. It serves any
 * caller that expects a Unit-returning function object.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui;

import app.functions2.Invoke0;

import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent;

import kotlin.Unit;

public final class BackAction implements Invoke0 {

    public final int caseIndex;

    public final CampaignComponent component;

    public BackAction(CampaignComponent component, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // Every caseIndex, including 0, ends in the same onBack call, so the index never changes
        // the result.
        switch (this.caseIndex) {
            case 0:
                this.component.onBack();
                return Unit.INSTANCE;
        }
        this.component.onBack();
        return Unit.INSTANCE;
    }
}
