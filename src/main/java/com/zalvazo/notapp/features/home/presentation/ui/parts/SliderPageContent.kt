/*
 * Renders one slider page by wrapping its page index onto the item list, so there can be more
 * pages than items, and hands the item, click handler and height ratio to the item card.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.home2.HomeImageSliderItem

class SliderPageContent(
    private val pageCount: Int,
    private val items: List<HomeImageSliderItem>,
    private val onItemClick: ((HomeImageSliderItem) -> Unit)?,
    private val height: Float
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int
    ) {
        // Wraps the page index into the item range, also for negative pages
        val remainder = page % pageCount
        // Example: with pageCount 3, page 7 gives item 1 and page -1 gives item 2. pageCount must
        // be nonzero and no larger than items.size.
        val item = items[if (remainder < 0) remainder + pageCount else remainder]
        // A null handler becomes a no-op lambda, so the card always receives a callback.
        HomeImageSliderItemCard(item, onItemClick ?: {}, ratio = height)
    }
}
