/*
 * Wraps a ContractComponent as a CampaignChild; equality follows the component, and toString
 * labels it CampaignContract.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import com.zalvazo.notapp.features.campaign.presentation.contract.component.ContractComponent

data class CampaignContractChild(
    val component: ContractComponent,
) : CampaignChild {
    override fun toString(): String = "CampaignContract(component=$component)"
}
