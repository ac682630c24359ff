package com.zalvazo.notapp.core.video.playback

import kotlinx.coroutines.flow.update
import m0.E_2
import m0.I_2
import m0.a0_2
import v0.i_2

class PlaybackListener(
    val owner: AndroidVideoPlayer,
) : I_2 {
    /**
     * Audio failures get one muted retry; every other error ends in the Error state.
     */
    override fun v(error: E_2) {
        val state = owner.stateFlow
        val exoPlayer = owner.player
        owner.logger.e(error) {
            "onPlayerError code=${error.a()} message=${error.message} source=${owner.source?.sourceUrl}"
        }
        // Audio track failures are retried once without sound
        if (!owner.forceMuted && (error.a == 5001 || error.a == 5002 || error.cause is i_2)) {
            owner.logger.w { "Audio track init failed. Falling back to muted video playback." }
            // forceMuted is set before retrying, so a second audio failure takes the Error branch
            // instead of retrying again.
            owner.forceMuted = true
            owner.muted = true
            owner.applyVolume(preserveMuted = true)

            // Position is captured before the retry calls; a value of 0 or less skips the seek.
            val resumePositionMs = exoPlayer.F()
            // The error is cleared and state set to Loading so observers do not show the failure
            // while retrying.
            state.update {
                it.copy(
                    playbackState = PlaybackStatus.Loading,
                    isPlaying = false,
                    error = null,
                )
            }

            exoPlayer.T()
            if (resumePositionMs > 0L) {
                exoPlayer.p(5, resumePositionMs)
            }
            exoPlayer.Y(true)
            owner.logger.w {
                "Retrying playback in forced-muted mode from position=$resumePositionMs"
            }
            // Skips the Error update below.
            return
        }

        state.update {
            it.copy(
                playbackState = PlaybackStatus.Error,
                isPlaying = false,
                error = PlaybackError(code = error.a(), message = error.message),
            )
        }
    }

    override fun e(playbackState: Int) {
        owner.logger.d {
            "onPlaybackStateChanged=${owner.stateName(playbackState)} isPlaying=${owner.player.m()} source=${owner.source?.sourceUrl}"
        }
        owner.updateState(playbackState)
    }

    override fun x(reason: Int, playWhenReady: Boolean) {
        val exoPlayer = owner.player
        owner.logger.d {
            "onPlayWhenReadyChanged playWhenReady=$playWhenReady reason=$reason state=${owner.stateName(exoPlayer.M())}"
        }
        // State is re-derived from the player, since a play-when-ready change also changes
        // isPlaying.
        owner.updateState(exoPlayer.M())
    }

    override fun t(videoSize: a0_2) {
        val width = videoSize.a
        val height = videoSize.b
        owner.stateFlow.update {
            it.copy(
                videoWidth = width,
                videoHeight = height,
            )
        }
        // Rotation is always logged as 0.
        owner.logger.d {
            "onVideoSizeChanged width=$width height=$height rotation=0"
        }
    }
}
