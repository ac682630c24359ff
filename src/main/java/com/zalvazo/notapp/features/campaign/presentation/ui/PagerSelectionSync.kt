/*
 * Suspends until its coroutine is cancelled, passing each change of the pager's current page to a
 * SelectedPageCollector, which reports swipes to the tabs component.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignTabsComponent

internal suspend fun pagerSelectionSync(
    pagerState: PagerState,
    programmaticScroll: MutableState<Boolean>,
    tabs: CampaignTabsComponent,
    selectedPage: State<Int>,
) {
    // snapshotFlow emits the starting page at once, then only when the page differs from the last
    // one emitted.
    snapshotFlow { pagerState.currentPage }
        .collect(
            SelectedPageCollector(
                programmaticScroll = programmaticScroll,
                tabs = tabs,
                selectedPage = selectedPage,
            ),
        )
}
