package uistate

import app.campaign.model2.CampaignLevel
import app.campaign.model2.ExploreCampaignItem

/**
 * The explore list: the campaigns loaded so far, the user's level as the server reported it, and
 * whether a first load, a refresh or an error is under way.
 */
data class ExploreUiState(
    val items: List<ExploreCampaignItem> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
    val currentLevel: CampaignLevel? = null,
    val showEmptyState: Boolean = true,
)
