/*
 * Resumes a visible bubble's player when it already holds this exact source but is not playing,
 * unless the user paused it or playback is in Error. It never loads anything; sources are matched
 * by equality of the whole source, unlike the URL match used when loading.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlaybackStatus
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.PlayerSource
import com.zalvazo.notapp.core.video.playback.VideoPlayerState

internal suspend fun PlaybackResumeEffect(
    source: PlayerSource?,
    player: MutableState<PlayerListener?>,
    videoVisible: MutableState<Boolean>,
    userPaused: MutableState<Boolean>,
    playerState: State<VideoPlayerState>,
) {
    val androidPlayer = player.value ?: return
    if (!videoVisible.value || source == null) return
    if (userPaused.value) return
    if (playerState.value.source == source &&
        !playerState.value.isPlaying &&
        playerState.value.playbackState != PlaybackStatus.Error
    ) {
        (androidPlayer as AndroidVideoPlayer).play()
    }
}
