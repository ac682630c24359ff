/*
 * Retries the home dialog's video when the shown player is in error. It logs a warning, bumps a
 * tick counter that observers can watch, waits, then reloads the same source and plays it unless
 * the user had paused.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlaybackStatus
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.PlayerSource
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import kotlinx.coroutines.delay
import app.logging.LogLevel
import app.logging.TaggedLogConfig

// Reloads the current source after a short pause when the visible dialog player reports an error.
internal suspend fun DialogPlaybackRetry(
    currentSource: PlayerSource?,
    log: TaggedLogConfig,
    dialogPlayer: MutableState<PlayerListener?>,
    dialogVisible: MutableState<Boolean>,
    dialogState: State<VideoPlayerState>,
    dialogToastTick: MutableState<Int>,
    dialogUserPaused: MutableState<Boolean>,
) {
    val player = dialogPlayer.value
    val source = currentSource
    // All four conditions must hold. A hidden dialog, a missing player or source, or any state
    // other than Error leaves the player alone.
    if (player != null &&
        dialogVisible.value &&
        source != null &&
        dialogState.value.playbackState == PlaybackStatus.Error
    ) {
        val tag = log.tag
        val severity = LogLevel.Warn
        if (log.config.level <= severity) {
            log.processLog(severity, tag, "Home dialog playback error -> retry source=${source.sourceUrl}", null)
        }
        dialogToastTick.value += 1
        // The wait is cancellable, so a coroutine cancelled during it never reloads. The player
        // and source used afterwards are the ones read before the wait.
        delay(1200L)
        val androidPlayer = player as AndroidVideoPlayer
        androidPlayer.load(source)
        if (!dialogUserPaused.value) {
            androidPlayer.play()
        }
    }
}
