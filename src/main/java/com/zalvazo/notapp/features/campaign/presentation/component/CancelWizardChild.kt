/*
 * Wraps a CancelWizardComponent as a CampaignChild; equality follows the component, and toString
 * labels it CancelWizard.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelWizardComponent

data class CancelWizardChild(
    val component: CancelWizardComponent,
) : CampaignChild {
    override fun toString(): String = "CancelWizard(component=$component)"
}
