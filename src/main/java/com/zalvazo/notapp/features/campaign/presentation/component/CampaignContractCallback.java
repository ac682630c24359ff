package com.zalvazo.notapp.features.campaign.presentation.component;

import app.functions2.Invoke1;

public final class CampaignContractCallback implements Invoke1 {
    public final int kind;
    public final CampaignComponentImpl component;
    public final CampaignConfig config;

    public CampaignContractCallback(CampaignComponentImpl campaignComponentImpl, CampaignConfig campaignConfig, int i) {
        this.kind = i;
        this.component = campaignComponentImpl;
        this.config = campaignConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CampaignComponentImpl.openJoinWizardFromConfig(this.component, this.config, (String) obj);
            default:
                return CampaignComponentImpl.openCancelWizardFromConfig(this.component, this.config, (String) obj);
        }
    }
}
