package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.VideoPlayerState

/**
 * Sizes the video to a fixed width-to-height ratio given by widthToHeight and centres it in the
 * available space.
 */
internal class NotVideoSurface(
    private val widthToHeight: Float,
    private val shape: RoundedCornerShape,
    private val title: String?,
    private val playerAvailable: Boolean,
    private val player: PlayerListener?,
    private val playerState: VideoPlayerState,
    private val showCloseButton: Boolean,
    private val showFullscreenButton: Boolean,
    private val onUserPauseChanged: (Boolean) -> Unit,
    private val seekOffsetMillis: Int,
    private val tapToToggleControls: Boolean,
    private val onClose: () -> Unit,
    private val onToggleFullscreen: () -> Unit,
) {

    /**
     * Aspect-correct, center-fitted constraints box.
     */
    @Composable
    internal fun BoxWithConstraintsScope.Content() {
        // Width comes from full height, clamped to maxWidth. Example: maxHeight 400dp, ratio
        // 0.5625 gives 225dp; with maxWidth 200dp, width is 200dp and height 200/0.5625 ≈ 355.6dp.
        val computedW = maxHeight * widthToHeight
        val fittedW = if (computedW > maxWidth) maxWidth else computedW
        // widthToHeight must be non-zero, since the height divides by it.
        val fittedH = fittedW / widthToHeight

        // TopStart has no effect on the surface, whose own align(Center) wins.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            VideoSurface(
                shapeValue = shape,
                titleValue = title,
                playerAvailable = playerAvailable,
                player = player,
                playerState = playerState,
                showCloseButton = showCloseButton,
                showFullscreenButton = showFullscreenButton,
                onUserPauseChanged = onUserPauseChanged,
                seekOffsetMillis = seekOffsetMillis,
                tapToToggleControls = tapToToggleControls,
                onClose = onClose,
                onToggleFullscreen = onToggleFullscreen,
                mod = Modifier
                    .size(width = fittedW, height = fittedH)
                    .align(Alignment.Center),
            )
        }
    }
}
