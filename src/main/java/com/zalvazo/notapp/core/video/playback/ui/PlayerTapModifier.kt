/*
 * Listens for taps on the player and hands each one to resetControlsTimer with the shared
 * visibility flag and hide job.
 */
package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Every tap resets the controls timer. */
private suspend fun PointerInputScope.PlayerTapModifier(
    playerState: VideoPlayerState,
    scope: CoroutineScope,
    controlsVisible: MutableState<Boolean>,
    hideJob: MutableState<Job?>,
) {
    // detectTapGestures keeps suspending while the pointer input scope is active, so this call
    // does not return while taps are being handled.
    detectTapGestures(
        onTap = { resetControlsTimer(controlsVisible, hideJob, playerState, scope) }
    )
}
