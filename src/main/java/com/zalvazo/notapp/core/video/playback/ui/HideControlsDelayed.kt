/*
 * Hides the controls after a two-second delay.
 */
package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

private suspend fun HideControlsDelayed(
    controlsVisible: MutableState<Boolean>,
    hideJob: MutableState<Job?>,
) {
    try {
        delay(2000L)
        controlsVisible.value = false
    } finally {
        // Runs even when the delay is cancelled, so hideJob is cleared on every exit.
        hideJob.value = null
    }
}
