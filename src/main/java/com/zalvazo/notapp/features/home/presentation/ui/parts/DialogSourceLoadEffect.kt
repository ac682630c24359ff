/*
 * Asks the dialog player to load the current source when the dialog is visible and the player
 * reports a source with a different URL, logging the request at debug level first. Sources are
 * compared only by sourceUrl, so a source with the same URL is not reloaded even if its other
 * fields differ.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.PlayerSource
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import app.logging.LogLevel
import app.logging.TaggedLogConfig

/**
 * Loads the current source into the visible dialog player when the player holds a different one.
 */
@Composable
internal fun DialogSourceLoadEffect(
    dialogPlayer: MutableState<PlayerListener?>,
    currentSource: PlayerSource?,
    dialogVisible: MutableState<Boolean>,
    log: TaggedLogConfig,
    dialogState: State<VideoPlayerState>,
) {
    // Visibility and player state are read but are not keys, so showing the dialog alone does not
    // rerun this. Only a new source or a new player instance does.
    LaunchedEffect(currentSource, dialogPlayer.value) {
        val player = dialogPlayer.value ?: return@LaunchedEffect
        if (dialogVisible.value && currentSource != null &&
            dialogState.value.source?.sourceUrl != currentSource.sourceUrl
        ) {
            val tag = log.tag
            val level = LogLevel.Debug
            // The message is built and sent only when the configured level compares at or below
            // Debug.
            if (log.config.level <= level) {
                log.processLog(level, tag, "Home dialog load source=${currentSource.sourceUrl}", null)
            }
            (player as AndroidVideoPlayer).load(currentSource)
        }
    }
}
