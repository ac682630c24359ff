package event.state

import app.campaign.model2.CampaignLevel
import app.campaign.model2.JoinedCampaignItem

/**
 * Immutable snapshot of the joined list screen. currentLevel may be null.
 */
data class JoinedUiState(
    val items: List<JoinedCampaignItem>,
    val isLoadingMore: Boolean,
    val isRefreshing: Boolean,
    val hasError: Boolean,
    val currentLevel: CampaignLevel?,
    val hasLoaded: Boolean,
)
