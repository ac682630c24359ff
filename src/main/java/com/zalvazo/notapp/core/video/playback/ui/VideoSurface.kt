package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import com.zalvazo.notapp.core.presentation.ui.chat.bubbles.BubbleDisposer
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.VideoPlayerState

/** How the picture fills its box: cropped to fill it (zoom), or fitted inside it. */
enum class VideoScaleMode { CropFill, Fit }

/**
 * The video picture: a media3 PlayerView (layout player_view) showing the player's ExoPlayer, scaled
 * by [scaleMode]. The view lets go of the player when this leaves composition; no player, no view.
 */
@Composable
fun VideoSurface(modifier: Modifier, player: PlayerListener?, state: VideoPlayerState, scaleMode: VideoScaleMode) {
    val exoPlayer = (player as AndroidVideoPlayer? ?: return).player
    val viewRef = remember { mutableStateOf<PlayerView?>(null) }
    AndroidView(
        factory = remember(exoPlayer, scaleMode) { PlayerViewFactory(exoPlayer, scaleMode, viewRef) },
        modifier = modifier,
        update = PlayerViewBinder(exoPlayer, scaleMode, viewRef),
    )
    DisposableEffect(exoPlayer) { BubbleDisposer(viewRef, 2) }
}
