package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.runtime.MutableState
import com.zalvazo.notapp.core.video.playback.VideoPlayerState

// Mirrors the playback position into the slider unless the user is dragging it.
suspend fun SeekSliderSync(
    state: VideoPlayerState,
    isSeeking: MutableState<Boolean>,
    sliderValue: MutableState<Float>
) {
    // A zero duration leaves the slider as it is; 15000 ms of 60000 ms gives 0.25.
    if (!isSeeking.value && state.durationMs > 0L)
        sliderValue.value = (state.positionMs.toFloat() / state.durationMs.toFloat()).coerceIn(0f, 1f)
}
