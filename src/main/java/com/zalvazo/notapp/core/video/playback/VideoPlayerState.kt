/*
 * Immutable snapshot the player publishes; the defaults describe an idle player with no source,
 * zero positions and sizes, and no error.
 */
package com.zalvazo.notapp.core.video.playback

data class VideoPlayerState(
    val source: PlayerSource? = null,
    val playbackState: PlaybackStatus = PlaybackStatus.Idle,
    val isPlaying: Boolean = false,
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val bufferedPositionMs: Long = 0L,
    val videoWidth: Int = 0,
    val videoHeight: Int = 0,
    val error: PlaybackError? = null
)
