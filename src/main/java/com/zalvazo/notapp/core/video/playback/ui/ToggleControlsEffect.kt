/*
 * Brings up the controls: while playing through resetControlsTimer, and while paused by showing
 * them with no timer running.
 */
package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.runtime.MutableState
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

private suspend fun ToggleControlsEffect(
    playerState: VideoPlayerState,
    scope: CoroutineScope,
    controlsVisible: MutableState<Boolean>,
    hideJob: MutableState<Job?>,
) {
    if (playerState.isPlaying) resetControlsTimer(controlsVisible, hideJob, playerState, scope)
    else {
        // Cancelling first keeps an earlier delayed hide from removing the paused controls.
        hideJob.value?.cancel()
        hideJob.value = null
        controlsVisible.value = true
    }
}
