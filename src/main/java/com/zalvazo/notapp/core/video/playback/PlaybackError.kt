/*
 * Optional code and message for a failure, printed as Playback(...).
 */
package com.zalvazo.notapp.core.video.playback

data class PlaybackError(
    val code: String?,
    val message: String?
) {
    override fun toString(): String = "Playback(code=$code, message=$message)"
}
