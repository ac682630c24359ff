/*
 * Detail component that exposes UI state and a retry action and opens the cancel, reel or
 * upload-video wizard with a campaign name.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.component;

import com.arkivanov.decompose.value.Value;

public interface DetailWizardComponent {
    Value getUiState();

    void openCancelWizard(String campaignName);

    void openReelWizard(String campaignName);

    void openUploadVideoWizard(String campaignName);

    void retry();
}
