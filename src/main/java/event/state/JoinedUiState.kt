/*
 * Immutable holder for joined items, their current level and load flags, whose defaults mean no
 * items, no error and nothing loading or loaded yet.
 */
package event.state

import app.campaign.model2.CampaignLevel
import app.campaign.model2.JoinedCampaignItem

data class JoinedUiState(
    val items: List<JoinedCampaignItem> = emptyList(),
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
    val currentLevel: CampaignLevel? = null,
    val hasLoaded: Boolean = false,
)
