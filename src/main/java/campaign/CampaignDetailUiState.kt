/*
 * Campaign detail screen state: a loading flag, a nullable detail and slot, and a terms-accepted
 * flag.
 */
package campaign

import app.campaign.model2.CampaignDetail
import app.campaign.model2.CampaignSlot

data class CampaignDetailUiState(
    val isLoading: Boolean,
    val detail: CampaignDetail?,
    val userSlot: CampaignSlot?,
    val acceptedTerms: Boolean,
)
