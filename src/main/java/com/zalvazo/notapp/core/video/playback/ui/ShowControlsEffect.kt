/*
 * Shows the controls. While playing, it defers to resetControlsTimer; while paused, it sets them
 * visible and leaves any pending hide job alone.
 */
package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.runtime.MutableState
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

private suspend fun ShowControlsEffect(
    playerState: VideoPlayerState,
    scope: CoroutineScope,
    controlsVisible: MutableState<Boolean>,
    hideJob: MutableState<Job?>,
) {
    if (playerState.isPlaying) resetControlsTimer(controlsVisible, hideJob, playerState, scope)
    else controlsVisible.value = true
}
