/*
 * Watches the list's last visible item index and passes each new value, with the current UI state,
 * to the component's pagination trigger. It suspends while collecting, so it keeps running until
 * its coroutine is cancelled.
 */
package com.zalvazo.notapp.features.campaign.presentation.joined.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.zalvazo.notapp.features.campaign.presentation.joined.component.JoinedComponent
import kotlinx.coroutines.flow.distinctUntilChanged
import event.state.JoinedUiState

suspend fun CampaignVisibleIndexEffect(
    listState: LazyListState,
    uiState: State<JoinedUiState>,
    component: JoinedComponent
) {
    // distinctUntilChanged means scrolling that keeps the same last item makes no call, and a null
    // index from an empty layout is skipped.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .distinctUntilChanged()
        .collect { visibleIndex ->
            val lastVisibleIndex = visibleIndex ?: return@collect

            // Update pagination trigger
            component.loadMoreItemTrigger(
                state = uiState.value,
                lastVisibleIndex = lastVisibleIndex
            )
        }
}
