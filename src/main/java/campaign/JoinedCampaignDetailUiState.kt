/*
 * Joined campaign screen state: a loading flag plus a nullable joined detail and user slot.
 */
package campaign

import app.campaign.model2.CampaignSlot
import app.campaign.model2.JoinedCampaignDetail

data class JoinedCampaignDetailUiState(
    val isLoading: Boolean,
    val detail: JoinedCampaignDetail?,
    val userSlot: CampaignSlot?,
)
