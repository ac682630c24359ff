package com.zalvazo.notapp.features.tickets.presentation.senttickets.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.zalvazo.notapp.features.tickets.presentation.senttickets.component.SentTicketsComponent
import kotlinx.coroutines.flow.distinctUntilChanged
import tickets.ui.state.SentTicketsUiState

class ListScrollEffect(
    private val listState: LazyListState,
    private val ui: State<SentTicketsUiState>,
    private val component: SentTicketsComponent
) {
    suspend fun collectScroll() {
        // Collecting a snapshot flow never completes. This suspends until the launching effect is
        // cancelled.
        snapshotFlow { lastVisibleIndex(listState) }
            .distinctUntilChanged()
            .collect { index ->
                // A page is requested only when the last item of a non-empty list comes into view
                // and no page is loading.
                val state = ui.value
                if (state.items.isNotEmpty() && index == state.items.lastIndex && !state.isLoadingMore) {
                    component.loadNextItems()
                }
            }
    }

    companion object {
        /**
         * Returns null when no item is laid out, for example an empty list. Otherwise it gives the
         * index in the whole list of the last item on screen.
         */
        fun lastVisibleIndex(listState: LazyListState): Int? {
            return listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }
    }
}
