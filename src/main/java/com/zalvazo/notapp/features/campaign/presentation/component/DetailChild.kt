/*
 * Wraps a CampaignDetailComponent as a CampaignChild; equality follows the component, and toString
 * labels it Detail.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import com.zalvazo.notapp.features.campaign.presentation.detail.component.CampaignDetailComponent

data class DetailChild(
    val component: CampaignDetailComponent,
) : CampaignChild {
    override fun toString(): String = "Detail(component=$component)"
}
