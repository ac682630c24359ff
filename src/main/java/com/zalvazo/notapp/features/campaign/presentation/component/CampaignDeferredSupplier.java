/*
 * No-argument callback that pairs a delegate action with a component and passes both to a
 * CampaignComponentImpl handler on invoke. Kind 0 goes to the upload-video refresh handler; any
 * other kind goes to the reel-wizard refresh handler.
 */
package com.zalvazo.notapp.features.campaign.presentation.component;

import app.functions2.Invoke0;

public final class CampaignDeferredSupplier implements Invoke0 {
    public final int kind;
    public final Invoke0 delegate;
    public final CampaignComponentImpl component;

    public CampaignDeferredSupplier(Invoke0 invoke0, CampaignComponentImpl campaignComponentImpl, int i) {
        this.kind = i;
        this.delegate = invoke0;
        this.component = campaignComponentImpl;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CampaignComponentImpl.refreshTabsAfterUploadVideoAction(this.delegate, this.component);
            default:
                return CampaignComponentImpl.refreshTabsAfterReelWizardAction(this.delegate, this.component);
        }
    }
}
