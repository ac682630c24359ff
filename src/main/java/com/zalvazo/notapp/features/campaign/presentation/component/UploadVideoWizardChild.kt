/*
 * Wraps a CampaignUploadState, not a component, as a CampaignChild; toString labels it
 * UploadVideoWizard.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import app.upload.model.CampaignUploadState

data class UploadVideoWizardChild(
    val component: CampaignUploadState,
) : CampaignChild {
    override fun toString(): String = "UploadVideoWizard(component=$component)"
}
