/*
 * Creates an AndroidVideoPlayer for a bubble's video when a source is present, and retries after
 * each failure until a player exists. Progress is published through shared MutableState holders:
 * isCreateInFlight and videoLoading mark a running attempt, creationRetryAttempt counts
 * consecutive failures, and player and videoVisible are set on success. The effect restarts
 * whenever source changes, and it does nothing if a player is already held.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.PlayerSource
import com.zalvazo.notapp.core.video.playback.VideoPlayerConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.scopes.ComponentScopes
import app.logging.LogLevel
import app.logging.TaggedLogConfig

@Composable
private fun PlayerCreationEffect(
    source: PlayerSource?,
    log: TaggedLogConfig,
    url: String,
    player: MutableState<PlayerListener?>,
    isCreateInFlight: MutableState<Boolean>,
    videoLoading: MutableState<Boolean>,
    creationRetryAttempt: MutableState<Int>,
    videoVisible: MutableState<Boolean>
) {
    // Keyed on source only: a new source cancels the running loop and starts over, while a null
    // source leaves every state untouched.
    LaunchedEffect(source) {
        if (source == null) return@LaunchedEffect

        // Keep retrying with a growing delay until a player has been created
        while (player.value == null) {
            isCreateInFlight.value = true
            videoLoading.value = true

            val startTag = log.tag
            if (log.config.level <= LogLevel.Debug) {
                log.processLog(
                    LogLevel.Debug,
                    startTag,
                    "Bot bubble player creation start source=$url attempt=${creationRetryAttempt.value}",
                    null
                )
            }

            // Any exception during construction becomes null and leads to a retry; cancellation
            // releases any built player and propagates. Construction runs on Dispatchers.Default,
            // off the main thread.
            var built: AndroidVideoPlayer? = null
            // built is kept separate from created because, if withContext throws, created is never
            // assigned, yet an already constructed player still needs releasing.
            val created = try {
                withContext(Dispatchers.Default) {
                    val host = ComponentScopes
                    AndroidVideoPlayer(
                        host.context,
                        VideoPlayerConfig(
                            true,
                            true
                        )
                    ).also { built = it }
                }
            } catch (e: CancellationException) {
                built?.release()
                throw e
            } catch (e: Throwable) {
                null
            }

            if (created != null) {
                // Storing the player ends the retry condition, and the attempt counter returns to
                // 0 for any later source.
                player.value = created
                isCreateInFlight.value = false
                videoLoading.value = false
                videoVisible.value = true
                creationRetryAttempt.value = 0
                val createdTag = log.tag
                if (log.config.level <= LogLevel.Debug) {
                    log.processLog(
                        LogLevel.Debug,
                        createdTag,
                        "Bot bubble player created source=$url",
                        null
                    )
                }
                return@LaunchedEffect
            }

            isCreateInFlight.value = false
            videoLoading.value = false
            // The counter rises before the delay is computed, so the first failure asks for
            // getDelayMillis(1), the second for getDelayMillis(2), and so on.
            creationRetryAttempt.value = creationRetryAttempt.value + 1
            val delayMs = getDelayMillis(creationRetryAttempt.value)
            val failedTag = log.tag
            if (log.config.level <= LogLevel.Warn) {
                log.processLog(
                    LogLevel.Warn,
                    failedTag,
                    "Bot bubble player creation failed source=$url attempt=${creationRetryAttempt.value} retryInMs=$delayMs",
                    null
                )
            }
            // delay suspends cooperatively, so cancelling the effect during the wait also stops
            // the loop.
            delay(delayMs)
        }
    }
}
