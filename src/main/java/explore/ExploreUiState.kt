/*
 * Holds the explore event items with loading, refresh, error and loaded flags.
 */
package explore

import app.events.ExploreEventItem

data class ExploreUiState(
    val items: List<ExploreEventItem>,
    val isLoadingMore: Boolean,
    val isRefreshing: Boolean,
    val hasError: Boolean,
    val hasLoaded: Boolean,
)
