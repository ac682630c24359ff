/*
 * Keeps the dialog player's latest playback position as the resume point. A LaunchedEffect
 * collects a snapshot flow of visibility and position and restarts when any passed object changes.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.zalvazo.notapp.core.video.playback.PlayerSource
import com.zalvazo.notapp.core.video.playback.VideoPlayerState

@Composable
internal fun ResumePositionSaver(
    currentSource: PlayerSource?,
    dialogVisible: MutableState<Boolean>,
    dialogState: State<VideoPlayerState>,
    dialogResumePositionMs: MutableState<Long>
) {
    LaunchedEffect(dialogVisible, dialogState, currentSource, dialogResumePositionMs) {
        snapshotFlow { dialogVisible.value to dialogState.value.positionMs }.collect { (visible, positionMs) ->
            if (visible && currentSource != null && positionMs > 0L) {
                dialogResumePositionMs.value = positionMs
            }
        }
    }
}
