/*
 * Builds one pager page of the home video slider. It maps the pager's page index onto an item and
 * marks the item selected when it matches the selected index. It then hands the item, together
 * with a remembered click handler that carries all the shared slider state, to HomeVideoSlide.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.home2.HomeVideoSliderItem
import app.home2.VideoSliderSection
import app.logging.TaggedLogConfig

internal class HomePagerContentLambda(
    private val infinite: Boolean,
    private val pageCount: Int,
    private val items: List<HomeVideoSliderItem>,
    private val pageListener: TaggedLogConfig,
    private val sliderActions: VideoSliderSection,
    private val currentSlideState: MutableState<Int>,
    private val revealedState: MutableState<Int>,
    private val hasReportedDoneState: MutableState<Boolean>,
    private val dialogVisibleState: MutableState<Boolean>,
    private val dialogToastTickState: MutableState<Int>,
    private val dialogToastVisibleState: MutableState<Boolean>,
    private val scrambleTailState: MutableState<Map<Int, String>>,
    private val playingState: MutableState<Boolean>,
    private val pagerStateRef: State<PagerState?>,
    private val selectedPageState: State<Int>
) {
    @Composable
    operator fun invoke(scope: PagerScope, pageIndex: Int) {
        // Maps the pager page onto an item index, wrapping negative remainders into range
        val correctedIndex = if (infinite) {
            // For example, with pageCount 5, page 12 maps to 2. Page -3 gives a remainder of -3,
            // which wraps to 2. A pageCount of 0 would throw here.
            val actualIndex = pageIndex % pageCount
            if (actualIndex < 0) actualIndex + pageCount else actualIndex
        } else {
            // Without infinite paging the raw index is used, so it must already lie inside items.
            pageIndex
        }
        // Throws if pageCount is larger than items.size, because the corrected index can then run
        // past the end of the list.
        val item = items[correctedIndex]
        // The selection is compared against the corrected item index, not the raw pager page.
        val isSelected = correctedIndex == selectedPageState.value
        // Keying on every input keeps the same handler across recompositions. A new handler is
        // built only when one of these values changes.
        val onSlideClick = remember(item, pageListener, sliderActions, currentSlideState, revealedState, hasReportedDoneState, dialogVisibleState, dialogToastTickState, dialogToastVisibleState, scrambleTailState, playingState, pagerStateRef) {
            PagerItemLambda(item, pageListener, sliderActions, currentSlideState, revealedState, hasReportedDoneState, dialogVisibleState, dialogToastTickState, dialogToastVisibleState, scrambleTailState, playingState, pagerStateRef)
        }
        HomeVideoSlide(item, isSelected, onSlideClick)
    }
}
