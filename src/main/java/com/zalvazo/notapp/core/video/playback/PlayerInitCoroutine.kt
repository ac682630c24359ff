/*
 * Attaches the listener, sets the repeat mode and volume, then starts a coroutine that copies the
 * player's state into stateFlow every 250 ms. Any earlier polling job is cancelled first, so
 * repeated calls leave a single poller. Once released is set, the function returns without doing
 * anything.
 */
package com.zalvazo.notapp.core.video.playback

import androidx.media3.common.C
import androidx.media3.common.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal fun AndroidVideoPlayer.initPlayer() {
    if (released) {
        return
    }

    player.addListener(listener)
    // All items repeat while looping; otherwise repeating is off
    player.repeatMode = if (config.loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
    applyVolume(mute = false)

    pollingJob?.cancel()
    pollingJob = scope.launch {
        while (isActive) {
            // C.TIME_UNSET becomes 0, so the state never holds the sentinel; for example, an
            // unknown duration is published as 0.
            val durationMs = player.duration.let { raw ->
                if (raw == C.TIME_UNSET) 0L else raw
            }
            val positionMs = player.currentPosition.let { raw ->
                if (raw == C.TIME_UNSET) 0L else raw
            }
            // An unknown buffered position falls back to the current position, so the buffer shows
            // no extra progress.
            val bufferedMs = player.bufferedPosition.let { estimated ->
                if (estimated == C.TIME_UNSET) {
                    positionMs
                } else {
                    estimated
                }
            }

            stateFlow.update {
                it.copy(
                    playbackState = mapPlaybackState(player.playbackState, it.error),
                    isPlaying = player.isPlaying,
                    positionMs = positionMs,
                    durationMs = durationMs,
                    bufferedPositionMs = bufferedMs,
                )
            }

            delay(250L)
        }
    }

    logger.d { "AndroidVideoPlayer initialized and listener attached" }
}
