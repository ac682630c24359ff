/*
 * Loads a bot bubble's video source into the shared player once the player exists and the bubble
 * is visible, waiting before the load when this is a retry. isLoadInFlight keeps overlapping runs
 * from starting a second load. The flag is cleared in finally, so a run cancelled during the delay
 * also frees it.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import co.touchlab.kermit.Logger
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlaybackStatus
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.PlayerSource
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import kotlinx.coroutines.delay

internal suspend fun BotBubbleLoadEffect(
    source: PlayerSource?,
    log: Logger,
    player: MutableState<PlayerListener?>,
    videoVisible: MutableState<Boolean>,
    isLoadInFlight: MutableState<Boolean>,
    playerState: State<VideoPlayerState>,
    loadRetryAttempt: MutableState<Int>,
) {
    val androidPlayer = player.value ?: return
    val itemSource = source ?: return
    if (!videoVisible.value || isLoadInFlight.value) return
    // Skips when the player already holds this URL, unless that playback is in Error, which is
    // what lets a retry reload the same source.
    if (playerState.value.source?.sourceUrl == itemSource.sourceUrl &&
        playerState.value.playbackState != PlaybackStatus.Error) return

    isLoadInFlight.value = true
    try {
        val retryAttempt = loadRetryAttempt.value
        if (retryAttempt > 0) {
            // Only attempts above zero wait; the wait length comes from getDelayMillis for that
            // attempt count.
            val delayMs = getDelayMillis(retryAttempt)
            log.w { "Bot bubble reload scheduled source=${itemSource.sourceUrl} attempt=$retryAttempt retryInMs=$delayMs" }
            delay(delayMs)
        } else {
            log.d { "Bot bubble load source=${itemSource.sourceUrl}" }
        }
        (androidPlayer as AndroidVideoPlayer).load(itemSource)
    } finally {
        isLoadInFlight.value = false
    }
}
