/*
 * Logs the dialog player's playback state, playing flag, source URL and error at debug level, but
 * only while the dialog is visible.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import app.logging.LogLevel
import app.logging.TaggedLogConfig

internal suspend fun DialogStateLogger(
    log: TaggedLogConfig,
    dialogVisible: MutableState<Boolean>,
    dialogState: State<VideoPlayerState>,
) {
    if (!dialogVisible.value) return
    val tag = log.tag
    val severity = LogLevel.Debug
    // The level check keeps the message from being built when debug output is filtered out.
    if (log.config.level <= severity) {
        log.processLog(
            severity,
            tag,
            "Home dialog state=${dialogState.value.playbackState} isPlaying=${dialogState.value.isPlaying} " +
                "source=${dialogState.value.source?.sourceUrl} error=${dialogState.value.error}",
            null,
        )
    }
}
