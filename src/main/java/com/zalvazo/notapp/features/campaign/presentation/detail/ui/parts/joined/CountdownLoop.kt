/*
 * Refreshes nowMs once per wall-clock minute until targetEpochMillis is reached, then flags
 * hasFinished and calls onFinished before returning, so callers must run it in a coroutine they
 * can cancel.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock

internal suspend fun CountdownLoop(targetEpochMillis: Long, onFinished: (() -> Unit)?, nowMs: MutableState<Long>, hasFinished: MutableState<Boolean>) {
    while (true) {
        val current = Clock.System.now().toEpochMilliseconds()
        nowMs.value = current
        val remaining = targetEpochMillis - current
        if (remaining <= 0L) {
            // The flag keeps onFinished to a single call, even if the loop is launched again after
            // finishing.
            if (!hasFinished.value) {
                hasFinished.value = true
                onFinished?.invoke()
            }
            break
        }

        // Wake up at the next full minute, but never sooner than 200 ms
        val minuteMs = 60_000L
        // Example: at 125,000 ms the delay is 55,000; at 179,900 ms the raw 100 is raised to 200.
        val msUntilNextMinute = ((current / minuteMs + 1) * minuteMs - current).coerceAtLeast(200L)
        delay(msUntilNextMinute)
    }
}
