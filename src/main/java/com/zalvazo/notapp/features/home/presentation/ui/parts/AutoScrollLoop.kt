/*
 * Waits three seconds, then animates a pager one page forward over 650 ms, holding a shared flag
 * true only while that animation runs and incrementing a shared counter once it completes.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun AutoScrollLoop(
    itemCount: Int,
    pagerState: PagerState,
    isAutoScrolling: MutableState<Boolean>,
    autoScrollTicker: MutableIntState
) {
    // With zero or one item there is nothing to cycle, so it returns without waiting or touching
    // either shared value.
    if (itemCount <= 1) return
    delay(3_000)
    val next = pagerState.currentPage + 1
    isAutoScrolling.value = true
    try {
        pagerState.animateScrollToPage(
            page = next,
            pageOffsetFraction = 0f,
            animationSpec = tween(durationMillis = 650, easing = LinearOutSlowInEasing)
        )
    } finally {
        // Inside finally, so the flag clears even if the animation is cancelled; cancellation then
        // skips the counter increment below.
        isAutoScrolling.value = false
    }
    autoScrollTicker.intValue += 1
}
