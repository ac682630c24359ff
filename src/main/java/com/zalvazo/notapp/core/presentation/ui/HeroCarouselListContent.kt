/*
 * Builds the lazy list content for a carousel: it registers itemCount slots, each drawn by a
 * HeroCarouselItemContent made on each invoke. Arguments are passed by position, so visibleCount
 * fills maxZIndex and offsetY fills itemHeight.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class HeroCarouselListContent(
    val itemCount: Int,
    val itemKey: (Any?) -> Any,
    val items: List<Any?>,
    val listState: LazyListState,
    val startScale: Float,
    val endScale: Float,
    val minAlpha: Float,
    val maxAlpha: Float,
    val itemHeight: Float,
    val visibleCount: Int,
    val offsetY: Dp,
    val density: Density,
    val itemContent: @Composable (Any?, Float, Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val itemRenderer = HeroCarouselItemContent(
            items,
            listState,
            startScale,
            endScale,
            minAlpha,
            maxAlpha,
            itemHeight,
            visibleCount,
            offsetY,
            density,
            itemContent
        )
        // Keys pair the slot index with itemKey of the wrapped item, so repeats of one item across
        // cycles still get distinct keys.
        scope.items(
            count = itemCount,
            key = { index ->
                index to itemKey(items[index % items.size])
            },
            itemContent = { index -> itemRenderer(this, index) }
        )
    }
}
