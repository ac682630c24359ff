/*
 * Builds the dialog's video player once the dialog is shown or a prewarm is requested, and stores
 * it in dialogPlayer for other code to use. A LaunchedEffect keyed on both flags builds the player
 * on a background dispatcher. After that suspend it reads the shared states again, because they
 * may have changed while it waited. It then stores the player for a visible dialog, stores it and
 * clears the prewarm flag while hidden, or releases it if a player was stored meanwhile. If
 * building fails, it closes the dialog and clears the start request and source URL.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.home2.VideoSliderSection
import app.logging.LogLevel
import app.logging.TaggedLogConfig
import app.scopes.ComponentScopes
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.VideoPlayerConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
internal fun DialogPlayerCreator(
    log: TaggedLogConfig,
    dialogVisible: MutableState<Boolean>,
    prewarmRequested: MutableState<Boolean>,
    dialogPlayer: MutableState<PlayerListener?>,
    section: VideoSliderSection,
    dialogSourceUrl: MutableState<String?>,
    dialogStartRequested: MutableState<Boolean>
) {
    // A change to either flag cancels a running build and starts a new run; the cancellation
    // branch below handles the player that run may already hold.
    LaunchedEffect(dialogVisible.value, prewarmRequested.value) {
        // Nothing happens unless the dialog is shown or a prewarm was asked for.
        if (!dialogVisible.value && !prewarmRequested.value) {
            return@LaunchedEffect
        }
        // A player that is already stored, whether prewarmed or from an earlier open, is kept
        // rather than building a second one.
        if (dialogPlayer.value != null) {
            return@LaunchedEffect
        }
        // Checking the level first skips building the concatenated message when debug output is
        // filtered out.
        if (log.config.level <= LogLevel.Debug) {
            log.log(
                LogLevel.Debug,
                log.tag,
                "Home dialog player creation start section=" + section.id + " source=" + dialogSourceUrl.value + " dialogVisible=" + dialogVisible.value + " prewarm=" + prewarmRequested.value,
                null
            )
        }
        // The player is built off the main thread; cancellation releases any built player and
        // propagates, and any other Throwable becomes null and counts as failure.
        var built: AndroidVideoPlayer? = null
        val created = try {
            withContext(Dispatchers.Default) {
                // built is set inside the block, so a player that finished building can still be
                // released if the coroutine is cancelled before created is assigned.
                AndroidVideoPlayer(ComponentScopes.context, VideoPlayerConfig(false, false)).also { built = it }
            }
        } catch (e: CancellationException) {
            built?.release()
            throw e
        } catch (e: Throwable) {
            null
        }
        if (created == null) {
            if (log.config.level <= LogLevel.Error) {
                log.log(
                    LogLevel.Error,
                    log.tag,
                    "Home dialog player creation failed section=" + section.id,
                    null
                )
            }
            // Resetting these states keeps the dialog from staying open with no player, and drops
            // the pending start.
            dialogVisible.value = false
            dialogStartRequested.value = false
            dialogSourceUrl.value = null
            return@LaunchedEffect
        }
        // The flags are read again here rather than trusting the values from before the suspend.
        if (dialogVisible.value && dialogPlayer.value == null) {
            dialogPlayer.value = created
            if (log.config.level <= LogLevel.Debug) {
                log.log(
                    LogLevel.Debug,
                    log.tag,
                    "Home dialog player created section=" + section.id,
                    null
                )
            }
            return@LaunchedEffect
        }
        if (!dialogVisible.value && dialogPlayer.value == null) {
            // Clearing prewarmRequested changes an effect key and restarts the effect, which then
            // exits at the first check because the dialog is hidden.
            dialogPlayer.value = created
            prewarmRequested.value = false
            if (log.config.level <= LogLevel.Debug) {
                log.log(
                    LogLevel.Debug,
                    log.tag,
                    "Home dialog player prewarmed section=" + section.id,
                    null
                )
            }
            return@LaunchedEffect
        }
        // This point is reached only when dialogPlayer was filled while creation ran, so the new
        // player is surplus.
        if (log.config.level <= LogLevel.Warn) {
            log.log(
                LogLevel.Warn,
                log.tag,
                "Home dialog player created after dialog close, releasing",
                null
            )
        }
        // Releasing it leaves only the stored player alive.
        created.release()
    }
}
