/*
 * Jumps the list to startIndex without animation, but only when items is non-empty.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToStartItemSuspend(items: List<*>, listState: LazyListState, startIndex: Int) {
    if (items.isEmpty()) return
    listState.scrollToItem(index = startIndex)
}
