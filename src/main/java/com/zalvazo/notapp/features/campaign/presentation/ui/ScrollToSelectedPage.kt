/*
 * Animates the pager to the selected page, raising programmaticScroll so the pages the animation
 * reaches are not reported as swipes. The finally block lowers the flag even when a newer
 * selection cancels the animation.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal suspend fun scrollToSelectedPage(
    pagerState: PagerState,
    programmaticScroll: MutableState<Boolean>,
    selectedPage: State<Int>,
) {
    if (pagerState.currentPage == selectedPage.value) {
        return
    }

    try {
        programmaticScroll.value = true
        pagerState.animateScrollToPage(
            page = selectedPage.value,
        )
    } finally {
        programmaticScroll.value = false
    }
}
