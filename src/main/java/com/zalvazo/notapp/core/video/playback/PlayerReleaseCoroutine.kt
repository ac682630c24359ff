/*
 * Stops polling, detaches the listener, releases the player and resets the state to defaults, then
 * cancels scope last.
 */
package com.zalvazo.notapp.core.video.playback

import kotlinx.coroutines.cancel

internal fun AndroidVideoPlayer.releasePlayer() {
    pollingJob?.cancel()
    player.removeListener(listener)

    // Release the underlying player and its components
    player.release()

    source = null
    stateFlow.value = VideoPlayerState()
    logger.d { "release completed" }
    scope.cancel()
}
