/*
 * Advances a shared frame counter once per delay until the coroutine is cancelled, waiting one
 * full period before the first increment.
 */
package com.zalvazo.notapp.features.noting.presentation.home.ui.parts

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.FrameTicker(frameDelayMillis: Long, frame: MutableState<Int>) {
    if (!isActive) return
    delay(frameDelayMillis)
    while (true) {
        // Wrap the counter so it stays within 15 bits
        frame.value = (frame.value + 1) and 0x7fff
        if (!isActive) return
        delay(frameDelayMillis)
    }
}
