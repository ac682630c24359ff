/*
 * Wraps a JoinComponent as a CampaignChild; equality follows the component, and toString labels it
 * JoinWizard.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinComponent

data class JoinWizardChild(
    val component: JoinComponent,
) : CampaignChild {
    override fun toString(): String = "JoinWizard(component=$component)"
}
