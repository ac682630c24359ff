/*
 * Shows items in a vertically snapping LazyColumn sized to visibleCount rows, and reports the
 * centred item through PickerState. While composed, it lends its LazyListState to the PickerState
 * so that scrollBy there moves this list. Row height is measured from items as they lay out. That
 * height sizes the list and becomes pickerState.pixelsPerStep. When scrolling stops, the first
 * visible index plus half of visibleCount picks the centre item, and its toString() goes into
 * pickerState.text.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Composable
fun <T> NotPicker(
    items: List<T>,
    pickerState: PickerState,
    modifier: Modifier,
    visibleCount: Int,
    itemModifier: Modifier = Modifier
) {

    val lazyListState = rememberLazyListState()
    val fling = rememberSnapFlingBehavior(lazyListState)
    // Starts at 0, so the list is zero height until an item reports its size. Reading it below
    // makes a new height recompose and resize the list.
    val itemHeightState = remember { mutableIntStateOf(0) }
    val itemHeightPx = itemHeightState.value
    val itemHeightDp = with(LocalDensity.current) { itemHeightPx.toDp() }

    DisposableEffect(lazyListState) {
        pickerState.listState = lazyListState
        // Clears the link only if no other list state has been assigned since.
        onDispose { if (pickerState.listState == lazyListState) pickerState.listState = null }
    }
    // overwrite the visible text on snap
    val centerOffset = (visibleCount / 2)
    // The keys restart the collection when the list, items or visibleCount change. items must be
    // non-empty, because size 0 gives the range 0..-1 and coerceIn throws. With visibleCount 5 the
    // offset is 2, so first visible index 3 selects item 5.
    LaunchedEffect(lazyListState, items, visibleCount) {
        snapshotFlow { lazyListState.firstVisibleItemIndex to lazyListState.isScrollInProgress }
            .map { (idx, scrolling) -> (idx + centerOffset).coerceIn(0, items.size - 1) to scrolling }
            .distinctUntilChanged()
            .collect { (centerIdx, scrolling) ->
                if (!scrolling) {
                    // Written only at rest, so indices passed during a fling never reach text.
                    pickerState.text.value = items[centerIdx].toString()
                }
            }
    }
    Box(modifier) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeightDp * visibleCount)
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    drawContent()
                },
            state = lazyListState,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = fling
        ) {
            items(items.size) { index ->
                Text(
                    text = items[index].toString(),
                    modifier = itemModifier.onSizeChanged { size ->
                        // item height drives the list height and the scroll step
                        itemHeightState.intValue = size.height
                        // Every item writes here, so with uneven heights the last one measured
                        // wins.
                        pickerState.pixelsPerStep = size.height
                    }
                )
            }
        }
    }
}
