package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Tap toggles controls only. Does not pause or restart playback.
 *
 * Visible controls stay on screen while paused.
 */
private suspend fun PointerInputScope.ControlsTapModifier(
    playerState: VideoPlayerState,
    controlsVisible: MutableState<Boolean>,
    scope: CoroutineScope,
    hideJob: MutableState<Job?>,
) = detectTapGestures(
    onTap = ControlsTapHandler(
        controlsVisible = controlsVisible,
        scope = scope,
        playerState = playerState,
        hideJob = hideJob,
    ),
)
