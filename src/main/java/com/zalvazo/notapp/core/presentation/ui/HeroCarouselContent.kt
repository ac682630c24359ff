/*
 * Lays out items as a vertically snapping lazy list sized from the surrounding constraints. It
 * derives an item size, pads the list so one item sits centered, and scrolls to a clamped start
 * index. It then hands per-item rendering to HeroCarouselListContent along with the list state and
 * scaling parameters. The same list state is shared by the snap fling behavior, the scroll effect
 * and the item content.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable
fun <T> BoxWithConstraintsScope.HeroCarouselContent(
    itemWidth: Dp,
    visibleItems: Float,
    pageOffsetFraction: Float,
    items: List<T>,
    initialIndex: Int,
    contentPadding: PaddingValues,
    layoutDirection: LayoutDirection,
    nestedScrollEnabled: Boolean,
    itemScale: Dp,
    itemSpacing: Dp,
    itemContent: (T) -> Any,
    snapDistance: Float,
    pageSpacing: Dp,
    minScale: Float,
    maxScale: Float,
    minAlpha: Float,
    maxVisibleItems: Int,
    density: Density,
    itemBuilder: @Composable (T, Float, Int) -> Unit
) {
    // Without an explicit size the available width is shared by the visible items
    val resolvedItemWidth = if (itemWidth == Dp.Unspecified) {
        if (visibleItems > 0.0f)
            // Example: maxWidth 360.dp with visibleItems 2.5 gives 144.dp per item; zero or
            // negative visibleItems falls back to the full width.
            maxWidth / visibleItems
        else
            maxWidth
    } else {
        itemWidth
    }
    // Centers one item vertically, then shifts by the clamped offset fraction
    val verticalInset = if (maxHeight != Dp.Infinity && maxHeight > 0.dp) {
        // Example: maxHeight 600.dp and item size 200.dp give an inset of 200.dp; with
        // pageOffsetFraction 0.25 the total becomes 250.dp, added to both top and bottom.
        val centeringInset = ((maxHeight - resolvedItemWidth) / 2).coerceAtLeast(0.dp)
        pageOffsetFraction.coerceIn(0.0f, 1.0f) * resolvedItemWidth + centeringInset
    } else {
        0.dp
    }
    // An empty list uses index 0 because coerceIn(0, lastIndex) would receive the range 0..-1 and
    // throw.
    val startIndex = if (items.isEmpty())
        0
    else
        initialIndex.coerceIn(0, items.lastIndex)
    val itemCount = items.size

    val listState = rememberLazyListState(startIndex)
    val snapFlingBehavior = rememberSnapFlingBehavior(listState)
    val flingBehavior: FlingBehavior = remember(true, snapFlingBehavior) { snapFlingBehavior }
    val listPadding = PaddingValues(
        start = contentPadding.calculateStartPadding(layoutDirection),
        top = contentPadding.calculateTopPadding() + verticalInset,
        end = contentPadding.calculateEndPadding(layoutDirection),
        bottom = contentPadding.calculateBottomPadding() + verticalInset
    )
    // Keyed on the start index and item count, so the scroll runs again whenever either changes;
    // the constant false key never causes a restart.
    LaunchedEffect(startIndex, items.size, false) {
        scrollToStartItemSuspend(
            items,
            listState,
            startIndex
        )
    }
    val scrollModifier = if (nestedScrollEnabled) {
        Modifier.nestedScroll(DragPostScrollConnection())
    } else {
        Modifier
    }
    // The raw dp number is used as both scale factors, so 1.dp leaves the size unchanged; remember
    // keeps one block per itemScale.
    val layerModifier = if (itemScale != 0.dp) {
        val layerBlock: GraphicsLayerScope.() -> Unit = remember(itemScale) {
            { scaleX = itemScale.value; scaleY = itemScale.value }
        }
        Modifier.graphicsLayer(layerBlock)
    } else {
        Modifier
    }
    val arrangement = Arrangement.spacedBy(itemSpacing)
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .then(scrollModifier)
            .then(layerModifier),
        state = listState,
        contentPadding = listPadding,
        verticalArrangement = arrangement,
        flingBehavior = flingBehavior
    ) {
        // The content lambda is passed in untyped form and the builder casts each item back to T;
        // the function returned by HeroCarouselListContent is then applied to this LazyListScope.
        @Suppress("UNCHECKED_CAST")
        HeroCarouselListContent(
            itemCount,
            itemContent as (Any?) -> Any,
            items,
            listState,
            snapDistance,
            pageSpacing.value,
            minScale,
            maxScale,
            minAlpha,
            maxVisibleItems,
            resolvedItemWidth,
            density,
            { item, fraction, step -> itemBuilder(item as T, fraction, step) }
        )(this)
    }
}
