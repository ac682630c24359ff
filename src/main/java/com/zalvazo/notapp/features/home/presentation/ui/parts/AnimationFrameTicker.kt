package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.animationFrameTicker(
    frameDelayMillis: Long,
    frame: MutableState<Int>,
) {
    // Runs until the scope is cancelled; delay also throws on cancellation, ending the loop there.
    while (isActive) {
        delay(frameDelayMillis)
        // Keeps the frame counter within 15 bits so it wraps around.
        frame.value = (frame.value + 1) and 0x7fff
    }
}
