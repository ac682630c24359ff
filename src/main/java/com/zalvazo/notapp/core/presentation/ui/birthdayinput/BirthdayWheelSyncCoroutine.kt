/*
 * Keeps a picker's text in step with its scrolling wheel: each change of the list's first visible
 * index is mapped, with wrap-around, to the item at the middle of the wheel and written into
 * state.text.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun LazyListState.BirthdayWheelSyncCoroutine(
    visibleItemsMiddle: Int,
    items: List<String>,
    state: PickerState,
) {
    val firstVisibleIndexes = snapshotFlow { firstVisibleItemIndex }
    // Turns the first visible index into the item shown in the middle of the wheel.
    val centerItems = object : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            firstVisibleIndexes.collect(WrappingItemCollector(collector, visibleItemsMiddle, items))
        }
    }
    centerItems
        .distinctUntilChanged()
        .collect { state.text.value = it }
}
