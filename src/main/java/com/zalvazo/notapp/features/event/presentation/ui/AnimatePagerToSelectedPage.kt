package com.zalvazo.notapp.features.event.presentation.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// The flag stays raised during the animation so the pager observer ignores this scroll.
internal suspend fun animatePagerToSelectedPage(
    pagerState: PagerState,
    programmaticScroll: MutableState<Boolean>,
    selected: State<Int>,
) {
    // Returning early leaves the flag untouched when no scroll is needed.
    if (pagerState.currentPage == selected.value) return
    try {
        programmaticScroll.value = true
        pagerState.animateScrollToPage(selected.value)
    } finally {
        // This runs on cancellation too, so user swipes are never left ignored.
        programmaticScroll.value = false
    }
}
