package explore

/**
 * The flags are separate fields, and nothing here stops several being true together.
 */
data class ExploreUiState(
    val items: List<ExploreItem>,
    val isLoadingMore: Boolean,
    val isRefreshing: Boolean,
    val hasError: Boolean,
    val hasLoaded: Boolean,
)
