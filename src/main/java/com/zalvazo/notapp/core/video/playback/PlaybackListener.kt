/*
 * Turns Media3 player callbacks into updates of the owner's stateFlow. Errors lead either to one
 * muted retry for audio-track failures, guarded by owner.forceMuted, or to an Error status
 * carrying the code name and message. Changes to playback state and to play-when-ready both pass
 * the player's current state to owner.updateState. Size changes copy width and height into the
 * state.
 */
package com.zalvazo.notapp.core.video.playback

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import kotlinx.coroutines.flow.update

class PlaybackListener(
    val owner: AndroidVideoPlayer,
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        val state = owner.stateFlow
        val exoPlayer = owner.player
        owner.logger.e(error) {
            "onPlayerError code=${error.errorCodeName} message=${error.message} source=${owner.source?.sourceUrl}"
        }
        // Audio track failures are retried once without sound
        if (!owner.forceMuted && (error.errorCode == PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED || error.errorCode == PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED)) {
            owner.logger.w { "Audio track init failed. Falling back to muted video playback." }
            // Setting forceMuted before the retry makes a second audio failure skip this branch
            // and publish the Error state instead.
            owner.forceMuted = true
            owner.muted = true
            owner.applyVolume(mute = true)

            // The position is read before re-preparing so the retry can resume there; a position
            // of 0 skips the seek.
            val resumePositionMs = exoPlayer.currentPosition
            // The error is cleared so observers see Loading, not a stale error, while the retry
            // runs.
            state.update {
                it.copy(
                    playbackState = PlaybackStatus.Loading,
                    isPlaying = false,
                    error = null,
                )
            }

            exoPlayer.prepare()
            if (resumePositionMs > 0L) {
                exoPlayer.seekTo(resumePositionMs)
            }
            exoPlayer.playWhenReady = true
            owner.logger.w {
                "Retrying playback in forced-muted mode from position=$resumePositionMs"
            }
            return
        }

        state.update {
            it.copy(
                playbackState = PlaybackStatus.Error,
                isPlaying = false,
                error = PlaybackError(code = error.errorCodeName, message = error.message),
            )
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        owner.logger.d {
            "onPlaybackStateChanged=${owner.stateName(playbackState)} isPlaying=${owner.player.isPlaying} source=${owner.source?.sourceUrl}"
        }
        owner.updateState(playbackState)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val exoPlayer = owner.player
        owner.logger.d {
            "onPlayWhenReadyChanged playWhenReady=$playWhenReady reason=$reason state=${owner.stateName(exoPlayer.playbackState)}"
        }
        // The playWhenReady argument itself is not passed on; updateState gets the player's
        // current playbackState, as in onPlaybackStateChanged.
        owner.updateState(exoPlayer.playbackState)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val width = videoSize.width
        val height = videoSize.height
        owner.stateFlow.update {
            it.copy(
                videoWidth = width,
                videoHeight = height,
            )
        }
        owner.logger.d {
            "onVideoSizeChanged width=$width height=$height rotation=0"
        }
    }
}
