/*
 * Tap callbacks that show or hide the playback controls, sharing the visible flag and the pending
 * hide job with resetControlsTimer and the delayed hide. Showing always goes through
 * resetControlsTimer, while hiding cancels the pending job and clears its slot.
 */
package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ControlsTapHandler(
    private val controlsVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val playerState: VideoPlayerState,
    private val hideJob: MutableState<Job?>,
) : (Offset) -> Unit {

    override fun invoke(tapOffset: Offset) {
        // Hidden controls come back on any tap, but visible ones are hidden only while playing, so
        // a tap while paused changes nothing.
        if (!controlsVisible.value) resetControlsTimer(
            controlsVisible,
            hideJob,
            playerState,
            scope
        )
        else if (playerState.isPlaying) {
            // Cancelling stops an earlier delayed hide from firing after the controls are shown
            // again.
            hideJob.value?.cancel()
            hideJob.value = null
            controlsVisible.value = false
        }
    }
}

/** Tap hides visible controls whether playing or not; hidden controls are brought back. */
internal class JoinedControlsTapHandler(
    private val controlsVisible: MutableState<Boolean>,
    private val hideJob: MutableState<Job?>,
    private val playerState: VideoPlayerState,
    private val scope: CoroutineScope,
) : (Offset) -> Unit {

    override fun invoke(tapOffset: Offset) {
        if (controlsVisible.value) {
            controlsVisible.value = false
            hideJob.value?.cancel()
            hideJob.value = null
        } else {
            resetControlsTimer(controlsVisible, hideJob, playerState, scope)
        }
    }
}
