package com.zalvazo.notapp.features.tickets.presentation.senttickets.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.zalvazo.notapp.core.presentation.ui.birthdayinput.LazyListStateSelector
import com.zalvazo.notapp.features.campaign.presentation.explore.ui.ExploreLoadMoreCollector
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
        snapshotFlow(LazyListStateSelector(listState, 4))
            .distinctUntilChanged()
            .collect(ExploreLoadMoreCollector(ui, component, 4))
    }

    companion object {
        /**
         * Returns null when no item is laid out, for example an empty list. Otherwise it gives the
         * item's index in the whole list.
         */
        fun firstVisibleIndex(listState: LazyListState): Int? {
            return listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index
        }
    }
}
