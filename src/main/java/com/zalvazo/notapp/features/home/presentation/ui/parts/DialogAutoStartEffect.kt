/*
 * Restarts the dialog player from position zero and plays it, but only once a start has been
 * requested and the player reports Ready for the current source. It then clears the request flag
 * so the same Ready state cannot trigger a second restart. Loading the source is left to other
 * code, such as DialogSourceLoadEffect; this effect only waits for that load to finish.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlaybackStatus
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.PlayerSource
import com.zalvazo.notapp.core.video.playback.VideoPlayerState

/**
 * Starts the dialog player from the beginning once a requested start finds the current source ready.
 */
@Composable
internal fun DialogAutoStartEffect(
    dialogPlayer: MutableState<PlayerListener?>,
    currentSource: PlayerSource?,
    dialogVisible: MutableState<Boolean>,
    dialogStartRequested: MutableState<Boolean>,
    dialogState: State<VideoPlayerState>,
) {
    // The playback state is a key, so the effect reruns when the player reaches Ready after an
    // earlier request. dialogPlayer is not a key, so a player assigned later is only seen on the
    // next key change.
    LaunchedEffect(
        dialogVisible.value,
        currentSource,
        dialogStartRequested.value,
        dialogState.value.playbackState,
    ) {
        val player = dialogPlayer.value ?: return@LaunchedEffect
        if (!dialogVisible.value || currentSource == null) return@LaunchedEffect
        if (!dialogStartRequested.value) return@LaunchedEffect
        // Matching the source as well stops a Ready state left from a previously loaded source
        // from starting playback.
        if (dialogState.value.playbackState == PlaybackStatus.Ready &&
            dialogState.value.source == currentSource
        ) {
            // The dialog player must be an AndroidVideoPlayer here; any other PlayerListener makes
            // this cast throw.
            val androidPlayer = player as AndroidVideoPlayer
            androidPlayer.seekTo(0L)
            androidPlayer.play()
            // Clearing the flag changes a key, so the effect runs once more and exits at the
            // request check instead of seeking again.
            dialogStartRequested.value = false
        }
    }
}
