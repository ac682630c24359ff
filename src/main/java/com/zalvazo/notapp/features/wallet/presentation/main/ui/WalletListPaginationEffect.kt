package com.zalvazo.notapp.features.wallet.presentation.main.ui

import androidx.compose.foundation.lazy.LazyListState

internal object WalletListPaginationEffect {

    // True once the last visible item is among the last three items of the list.
    fun isNearListEnd(listState: LazyListState): Boolean {
        // With no visible item this is -1, so an empty list still counts as near the end.
        val lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        // For 20 items the threshold is 17; for 0 items it is -3.
        val thresholdIndex = listState.layoutInfo.totalItemsCount - 3
        return lastVisibleItemIndex >= thresholdIndex
    }
}
