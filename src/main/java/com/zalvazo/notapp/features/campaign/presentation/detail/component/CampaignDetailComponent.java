/*
 * Campaign detail component: it exposes the campaign id and UI state, and it handles terms
 * toggling, retry and opening the join wizard.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.component;

import com.arkivanov.decompose.value.Value;

public interface CampaignDetailComponent {
    long getCampaignId();

    Value getUiState();

    void onTermsAcceptedChanged(boolean checked);

    void openJoinWizard(String campaignName);

    void retry();
}
