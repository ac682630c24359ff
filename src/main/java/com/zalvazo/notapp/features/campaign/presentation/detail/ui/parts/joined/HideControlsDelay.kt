package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

// Hides the controls after two seconds and always clears the pending job.
suspend fun HideControlsDelay(
    controlsVisible: MutableState<Boolean>,
    hideJob: MutableState<Job?>
) {
    try {
        delay(2_000)
        // Skipped if cancelled during the delay, so the controls then stay visible.
        controlsVisible.value = false
    } finally {
        hideJob.value = null
    }
}
