/*
 * Watches the pager's current page and reports user-driven page changes to the tab component,
 * ignoring them while the programmatic scroll flag is raised.
 */
package com.zalvazo.notapp.features.event.presentation.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.event.config.EventTabsComponent

// Forwards page changes made by the user to the tab selection.
internal suspend fun observePagerSelection(
    pagerState: PagerState,
    programmaticScroll: MutableState<Boolean>,
    tabs: EventTabsComponent,
    selected: State<Int>,
) {
    // The collection suspends for as long as the calling coroutine runs.
    snapshotFlow { pagerState.currentPage }.collect { page ->
        if (!programmaticScroll.value && selected.value != page) {
            // Skipped when the selection already matches the page.
            tabs.onSelectTab(page)
        }
    }
}
