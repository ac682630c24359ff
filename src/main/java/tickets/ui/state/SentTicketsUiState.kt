/*
 * Immutable snapshot of a ticket list screen: the items plus four boolean flags, all defaulting to
 * empty or false.
 */
package tickets.ui.state

import com.zalvazo.notapp.features.tickets.domain.model.SentTicketItem

data class SentTicketsUiState(
    val items: List<SentTicketItem> = emptyList(),
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
    val hasLoaded: Boolean = false
)
