package tickets.ui.state

/**
 * Defaults describe the state before any load: no items, all flags false.
 */
data class SentTicketsUiState(
    val items: List<Ticket> = emptyList(),
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
    val hasLoaded: Boolean = false
)
