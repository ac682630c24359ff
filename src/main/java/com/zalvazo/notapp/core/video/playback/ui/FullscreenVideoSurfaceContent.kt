/*
 * Draws the fullscreen player's landscape content inside a caller's Box, using settings and
 * callbacks fixed in the constructor. Invoking it with the BoxScope places a fitted video surface
 * first and then the control overlay over it in the same box. The visible flag only changes the
 * surface's alpha, so the hidden surface keeps its size and place.
 */
package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.VideoPlayerState

// Content drawn inside the rotated landscape surface of the fullscreen player.
class FullscreenVideoSurfaceContent(
    private val visible: Boolean,
    private val player: PlayerListener,
    private val state: VideoPlayerState,
    private val onUserPauseChanged: (Boolean) -> Unit,
    private val seekOffsetMillis : Int,
    private val tapToToggleControls : Boolean,
    private val onClose: () -> Unit,
    private val onToggleFullscreen: () -> Unit
) {
    /**
     * Takes the caller's BoxScope so the overlay, a BoxScope extension, can be called from here.
     */
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Alpha 0 hides the surface but keeps it in the composition, unlike leaving it out.
        val modifier = Modifier
            .fillMaxSize()
            .alpha(alpha = if (visible) 1f else 0f)
        // Uses Fit here, where VideoPlayerHost uses CropFill.
        VideoSurface(
            modifier = modifier,
            player = player,
            state = state,
            scaleMode = VideoScaleMode.Fit
        )
        // This overlay always offers close and fullscreen and uses square (0dp) corners.
        // It shows whether or not the video is visible.
        scope.NotVideoControlOverlay(
            playerState = state,
            player = player,
            shape = RoundedCornerShape(0.dp),
            showCloseButton = true,
            showFullscreenButton = true,
            onUserPauseChanged = onUserPauseChanged,
            seekOffsetMillis = seekOffsetMillis,
            tapToToggleControls = tapToToggleControls,
            onClose = onClose,
            onToggleFullscreen = onToggleFullscreen
        )
    }
}
