/*
 * Counts playback errors: each change of playbackState into Error adds one to loadRetryAttempt,
 * and reaching Ready clears it, writing only when it is not already 0 so that no needless state
 * change occurs.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalvazo.notapp.core.video.playback.PlaybackStatus
import com.zalvazo.notapp.core.video.playback.VideoPlayerState

@Composable
private fun PlayerLoadRetryEffect(
    playerState: State<VideoPlayerState>,
    loadRetryAttempt: MutableState<Int>
) {
    LaunchedEffect(playerState.value.playbackState) {
        if (playerState.value.playbackState == PlaybackStatus.Error) {
            loadRetryAttempt.value++
        } else if (playerState.value.playbackState == PlaybackStatus.Ready && loadRetryAttempt.value != 0) {
            loadRetryAttempt.value = 0
        }
    }
}
