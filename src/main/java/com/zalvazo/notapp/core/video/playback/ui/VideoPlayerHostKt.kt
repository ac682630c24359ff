/*
 * Creates an AndroidVideoPlayer for each config and releases it when the host leaves the
 * composition or the config changes. It loads the current source through LastSourceEffect and
 * collects the player's state. It draws the video, or a plain surfaceVariant box, and then the
 * caller's content on top with that state and the player.
 */
@file:JvmName("VideoPlayerHostKt")

package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.scopes.ComponentScopes
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlaybackStatus
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.PlayerSource
import com.zalvazo.notapp.core.video.playback.VideoPlayerConfig
import com.zalvazo.notapp.core.video.playback.VideoPlayerState

@Composable
fun VideoPlayerHost(
    source: PlayerSource?,
    modifier: Modifier,
    playerConfig: VideoPlayerConfig,
    content : @Composable BoxScope.(VideoPlayerState, PlayerListener) -> Unit = { _, _ -> }
) {
    // Keyed by playerConfig: a new config builds a new player, and the DisposableEffect keyed on
    // the old instance releases that one.
    val androidPlayer = remember(playerConfig) {
        AndroidVideoPlayer(ComponentScopes.context, playerConfig)
    }
    DisposableEffect(androidPlayer) { onDispose { androidPlayer.release() } }
    val lastSource = remember { mutableStateOf<PlayerSource?>(null) }
    // Runs again when the source or the player changes, and the previous run is cancelled.
    LaunchedEffect(source, androidPlayer) {
        LastSourceEffect(source, androidPlayer, lastSource)
    }

    // Each new player state triggers recomposition.
    val playerState = androidPlayer.state.collectAsState()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The video shows only when the player reports a source and is not in Error; with a source
        // set but an Error status, the placeholder shows.
        if(playerState.value.source != null && playerState.value.playbackState != PlaybackStatus.Error) {
            VideoSurface(
                modifier = Modifier.fillMaxSize(),
                player = androidPlayer,
                state = playerState.value,
                scaleMode = VideoScaleMode.CropFill
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surfaceVariant)
            )
        }
        // The content is drawn in both cases, so controls stay over the placeholder too.
        content.invoke(
            this,
            playerState.value,
            androidPlayer
        )
    }
}
