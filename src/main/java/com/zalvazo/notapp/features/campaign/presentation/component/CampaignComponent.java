/*
 * Contract of the campaign screen component. It exposes the child stack and the header state as
 * Decompose values, and it takes back and profile actions and requests to open a campaign's
 * contract, detail, reel wizard or upload-video wizard by campaign id.
 */
package com.zalvazo.notapp.features.campaign.presentation.component;

import com.arkivanov.decompose.value.Value;

import app.navigation.Activatable;
import app.navigation.Navigable;

public interface CampaignComponent extends Navigable, Activatable {
    Value getChildStack();

    Value getHeaderState();

    @Override
    void onBack();

    void onOpenProfile();

    void openCampaignContract(long campaignId);

    void openDetail(long campaignId, Integer userLevelSequence);

    void openReelWizard(long campaignId, String campaignName);

    void openUploadVideoWizard(long campaignId, String campaignName);
}
