/*
 * Applies the dialog's mute setting to its player after logging the request at verbose level. The
 * muted flag is the inverse of shouldUnmute.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.MutableState
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlayerListener
import app.logging.LogLevel
import app.logging.TaggedLogConfig

internal suspend fun DialogSetMuted(
    log: TaggedLogConfig,
    shouldUnmute: Boolean,
    fullscreenVisible: Boolean,
    dialogVisible: MutableState<Boolean>,
    dialogPlayer: MutableState<PlayerListener?>,
) {
    val tag = log.tag
    val severity = LogLevel.Verbose
    // fullscreenVisible and dialogVisible are read only for this message and do not affect the
    // mute itself.
    if (log.config.level <= severity) {
        log.processLog(
            severity,
            tag,
            "Home dialog setMuted muted=${!shouldUnmute} visible=${dialogVisible.value} " +
                "fullscreen=$fullscreenVisible",
            null,
        )
    }
    val player = dialogPlayer.value
    // With no player, nothing happens and the setting is not kept anywhere.
    if (player != null) {
        (player as AndroidVideoPlayer).setMuted(!shouldUnmute)
    }
}
