/*
 * Mirrors the player's position into the slider as a fraction, unless a drag is underway.
 */
package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.runtime.MutableState
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.SliderSyncCoroutine(
    playerState: VideoPlayerState,
    isSeeking: MutableState<Boolean>,
    sliderValue: MutableState<Float>,
) {
    if (!isSeeking.value && playerState.durationMs > 0L) {
        // A position of 30000 with a duration of 120000 gives 0.25, and a position past the end
        // clamps to 1.
        sliderValue.value = (playerState.positionMs.toFloat() / playerState.durationMs.toFloat()).coerceIn(0f, 1f)
    }
}
