package com.zalvazo.notapp.core.video.playback

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import p0.v_2

private const val TIME_UNSET = -9223372036854775807L

internal fun AndroidVideoPlayer.initPlayer() {
    // Initialising after release does nothing, so a late call cannot attach the listener to a
    // released player.
    if (released) {
        return
    }

    player.l.a(listener)
    // 2 repeats all items while looping, 0 turns repeating off
    player.Z(if (config.looping) 2 else 0)
    applyVolume(preserveMuted = false)

    // Any earlier polling job is cancelled first, so repeated init never leaves two loops writing
    // the state.
    pendingJob?.cancel()
    pendingJob = scope.launch {
        while (isActive) {
            // Unset duration and position are reported as 0 instead of the sentinel.
            val durationMs = player.K().let { raw ->
                if (raw == TIME_UNSET) 0L else raw
            }
            val positionMs = player.F().let { raw ->
                if (raw == TIME_UNSET) 0L else raw
            }
            val bufferedMs = player.h0().let {
                val estimated = if (!player.P()) {
                    player.A()
                } else {
                    val itemIndex = player.z0.k
                    val mediaItemCount = player.z0.b
                    if (itemIndex != mediaItemCount) {
                        player.K()
                    } else {
                        v_2.T(player.z0.q)
                    }
                }

                // With no buffered estimate, the buffered position equals the current position, so
                // nothing shows as buffered ahead.
                if (estimated == TIME_UNSET) {
                    positionMs
                } else {
                    estimated
                }
            }

            stateFlow.update {
                it.copy(
                    playbackState = player.M().toPlaybackStatus(it.error),
                    isPlaying = player.m(),
                    positionMs = positionMs,
                    durationMs = durationMs,
                    bufferedPositionMs = bufferedMs,
                )
            }

            // Polls four times a second until the scope is cancelled.
            delay(250L)
        }
    }

    logger.d { "AndroidVideoPlayer initialized and listener attached" }
}
