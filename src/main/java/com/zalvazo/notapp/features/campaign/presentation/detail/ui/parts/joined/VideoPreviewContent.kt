/*
 * Draws a tappable video surface with a preview placeholder and playback controls over a given
 * player state. Placeholder and control visibility live in state remembered per source, so a new
 * source resets them. A shared hide job is cancelled on dispose and whenever playback pauses. Taps
 * and control callbacks go to seek, playback and tap helpers that share the same visibility flag,
 * job holder and coroutine scope.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.PlayerSource
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import com.zalvazo.notapp.core.video.playback.ui.JoinedControlsTapHandler
import com.zalvazo.notapp.core.video.playback.ui.PlayerSeekAction
import com.zalvazo.notapp.core.video.playback.ui.PlayerSeekChangeAction
import com.zalvazo.notapp.core.video.playback.ui.resetControlsTimer
import kotlinx.coroutines.Job

class VideoPreviewContent(
    private val source: PlayerSource,
    private val previewImageUrl: String?,
    private val previewVideoUrl: String?
) {
    @Composable
    operator fun BoxScope.invoke(
        state: VideoPlayerState,
        player: PlayerListener
    ) {
        // Keyed by source, so switching source brings the placeholder back until the new video
        // starts.
        var hasStarted by remember(source) { mutableStateOf(false) }
        val controlsVisible = remember(source) { mutableStateOf(true) }
        // Not keyed by source; the DisposableEffect below clears it when the source changes or
        // this content leaves composition.
        val hideJob = remember { mutableStateOf<Job?>(null) }
        val scope = rememberCoroutineScope()

        DisposableEffect(source) {
            onDispose {
                hideJob.value?.cancel()
                hideJob.value = null
            }
        }

        // The placeholder stays until playback has started or moved past the beginning.
        LaunchedEffect(state.positionMs, state.isPlaying) {
            // Once set, this stays true for the current source; pausing back at position 0 after
            // playing does not bring the placeholder back.
            if (!hasStarted && (state.isPlaying || state.positionMs > 0L)) hasStarted = true
        }

        // While playing the controls hide on a timer; when paused they stay visible.
        LaunchedEffect(state.isPlaying) {
            // Cancelling on pause keeps a pending hide from removing the controls while the video
            // is stopped.
            if (state.isPlaying) resetControlsTimer(controlsVisible, hideJob, state, scope)
            else { hideJob.value?.cancel(); hideJob.value = null; controlsVisible.value = true }
        }

        val seekAction = remember(controlsVisible, state, scope) { PlayerSeekAction(state, scope, controlsVisible, hideJob, 1) }
        // The listener is the host's AndroidVideoPlayer: a tap pauses a playing video and plays a paused one.
        val onPlayback = remember(state, player) { { if (state.isPlaying) (player as AndroidVideoPlayer).pause() else (player as AndroidVideoPlayer).play() } }
        val onSeekChange = remember(state, player) { PlayerSeekChangeAction(state, player, 1) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(state.isPlaying, controlsVisible.value) {
                    detectTapGestures(onTap = JoinedControlsTapHandler(controlsVisible, hideJob, state, scope))
                },
            contentAlignment = Alignment.TopStart
        ) {
            if (!hasStarted) {
                // The effect sets hasStarted one pass after playback starts, so showPreview
                // already turns the preview off during that gap.
                VideoPreviewPlaceholder(previewImageUrl = previewImageUrl, previewVideoUrl = previewVideoUrl, showPreview = !state.isPlaying)
            }
            // Drawn after the placeholder, so the controls sit above it in the Box.
            VideoControls(
                video = state,
                controlsVisible = controlsVisible.value,
                onToggleControlsVisibility = { seekAction() },
                onTogglePlayback = onPlayback,
                onSeekToRatio = { onSeekChange(it) }
            )
        }
    }
}
