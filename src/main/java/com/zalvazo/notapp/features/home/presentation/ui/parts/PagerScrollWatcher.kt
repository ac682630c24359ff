/*
 * Turns the pager's scroll-in-progress state into a flow and passes each change to a
 * SelectedPageCollector, together with the shared auto-scroll flag and counter. Because the
 * snapshot flow never completes, watch suspends until its coroutine is cancelled.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.zalvazo.notapp.features.campaign.presentation.ui.SelectedPageCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.jvm.internal.Ref

class PagerScrollWatcher(
    private val pagerState: PagerState,
    private val isAutoScrolling: MutableState<Boolean>,
    private val autoScrollTicker: MutableIntState
) {
    suspend fun watch() {
        // Starts at 0 and is shared with the collector, so the previous page survives between
        // emissions.
        val previousPage = Ref.IntRef()
        // distinctUntilChanged passes on only changes of the flag, so emissions alternate between
        // scrolling and not scrolling.
        snapshotFlow { isPagerScrolling(pagerState) }
            .distinctUntilChanged()
            .collect(
                SelectedPageCollector(
                    previousPageRef = previousPage,
                    isAutoScrolling = isAutoScrolling,
                    autoScrollTicker = autoScrollTicker
                )
            )
    }
    companion object { @JvmStatic fun isPagerScrolling(state: PagerState): Boolean = state.isScrollInProgress }
}
