/*
 * Wraps a ReelComponent as a CampaignChild; equality follows the component, and toString labels it
 * ReelWizard.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelComponent

data class ReelWizardChild(
    val component: ReelComponent,
) : CampaignChild {
    override fun toString(): String = "ReelWizard(component=$component)"
}
