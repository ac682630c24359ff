package com.zalvazo.notapp.features.campaign.presentation.joined.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import event.state.JoinedUiState

fun LazyListScope.JoinedCampaignsLazyContent(
    uiState: State<JoinedUiState>,
    campaignId: Long,
    onPendingStateOpen: ((Long, String?) -> Unit)?,
    onConfirmedStateOpen: ((Long, String?) -> Unit)?,
    onRejectedStateOpen: ((Long, Int?) -> Unit)?
) {
    val items = uiState.value.items
    // Keys come from each item's hashCode, so every item in the list needs a distinct hash;
    // Compose requires lazy list keys to be unique.
    items(
        items = items,
        key = { item -> item.hashCode() }
    ) { item ->
        JoinedCampaignsItemContent(
            campaign = item,
            uiState = uiState,
            campaignId = campaignId,
            onPendingStateOpen = onPendingStateOpen,
            onConfirmedStateOpen = onConfirmedStateOpen,
            onRejectedStateOpen = onRejectedStateOpen,
        )
    }

    // The footer spinner shows only beside existing items. An empty first page shows no footer.
    if (uiState.value.isLoadingMore && uiState.value.items.isNotEmpty()) {
        item {
            NotLoadingIndicator()
        }
    }
}
