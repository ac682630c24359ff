/*
 * Wraps a DetailWizardComponent as a CampaignChild; equality follows the component, and toString
 * labels it JoinedDetail.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import com.zalvazo.notapp.features.campaign.presentation.detail.component.DetailWizardComponent

data class JoinedDetailChild(
    val component: DetailWizardComponent,
) : CampaignChild {
    override fun toString(): String = "JoinedDetail(component=$component)"
}
