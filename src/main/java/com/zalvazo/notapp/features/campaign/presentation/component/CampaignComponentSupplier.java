/*
 * No-argument callback bound to one CampaignComponentImpl that forwards to one of fourteen static
 * wizard and navigation handlers, chosen by the kind stored at construction, and returns that
 * handler's result. One class can therefore stand for many distinct actions of the same component.
 */
package com.zalvazo.notapp.features.campaign.presentation.component;

import app.functions2.Invoke0;

public final class CampaignComponentSupplier implements Invoke0 {
    /**
     * Selector for the switch in invoke. The value is fixed at construction, so the creator must
     * pass the number of the wanted handler.
     */
    public final int kind;
    public final CampaignComponentImpl component;

    public CampaignComponentSupplier(CampaignComponentImpl campaignComponentImpl, int i) {
        this.kind = i;
        this.component = campaignComponentImpl;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 12 each map to their own handler. Any other value, including a negative one,
        // falls through to onCancelWizardDone, so a new kind needs its own case before default.
        switch (this.kind) {
            case 0:
                return CampaignComponentImpl.returnToTabsAfterWizard(this.component);
            case 1:
                return CampaignComponentImpl.deferReelWizardSuccessAction(this.component);
            case 2:
                return CampaignComponentImpl.onContractWizardDone(this.component);
            case 3:
                return CampaignComponentImpl.deferJoinWizardSuccessAction(this.component);
            case 4:
                return CampaignComponentImpl.onReelWizardDone(this.component);
            case 5:
                return CampaignComponentImpl.deferUploadVideoSuccessAction(this.component);
            case 6:
                return CampaignComponentImpl.navigateToJoinedStep(this.component);
            case 7:
                return CampaignComponentImpl.acceptDetailTermsAndNavigate(this.component);
            case 8:
                return CampaignComponentImpl.returnToTabsAfterJoinWizard(this.component);
            case 9:
                return CampaignComponentImpl.onDetailWizardDone(this.component);
            case 10:
                return CampaignComponentImpl.deferWizardSuccessAction(this.component);
            case 11:
                return CampaignComponentImpl.returnToTabsAfterUploadWizard(this.component);
            case 12:
                return CampaignComponentImpl.returnToTabsAfterReelWizard(this.component);
            default:
                return CampaignComponentImpl.onCancelWizardDone(this.component);
        }
    }
}
