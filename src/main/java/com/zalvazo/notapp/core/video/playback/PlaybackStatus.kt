package com.zalvazo.notapp.core.video.playback

/** What the player is doing, as AndroidVideoPlayer maps the player's state and its last error. */
enum class PlaybackStatus {
    Idle,
    Loading,
    Buffering,
    Ready,
    Ended,
    Error,
}
