package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Re-enables clicks after a short delay.
 */
suspend fun DelayedClickUnlock(
    clickLocked: MutableState<Boolean>,
) {
    // If the coroutine is cancelled during the delay, the lock stays true.
    delay(350L)
    clickLocked.value = false
}
