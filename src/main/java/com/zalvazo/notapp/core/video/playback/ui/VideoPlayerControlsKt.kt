/*
 * Draws the player's control layer, which fades in and out with the visible flag. It works out the
 * play or pause icon and a buffering flag from the player state. A slider position kept in local
 * state follows the player's position except while the user drags. The slider state, the drag flag
 * and the callbacks go to VideoPlayerControlsContent, which runs inside the fade animation, and
 * controlIconButton gives a small round button for the controls.
 */
@file:JvmName("VideoPlayerControlsKt")

package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.video.playback.PlaybackStatus
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.pause
import not.composeapp.generated.resources.play
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.vectorResource
import app.theme2.appColors

@Composable
fun BoxScope.VideoPlayerControls(
    state: VideoPlayerState,
    visible: Boolean,
    onUserInteraction: () -> Unit,
    onPlayPause: () -> Unit,
    onSeek: (Float) -> Unit,
    modifier: Modifier,
    showClose: Boolean,
    showFullscreen: Boolean,
    onClose : () -> Unit,
    onFullscreen : () -> Unit
){
    // Local slider value, so a drag can move the slider before the player seeks; it starts at 0f.
    val localSliderPos = remember { mutableStateOf(0f) }
    // True while the user drags the slider, which stops the player's position from overwriting the
    // slider.
    val isDragging = remember { mutableStateOf(false) }
    // Any change in duration, position or drag flag syncs the slider with the player's position
    // again (left alone while dragging).
    LaunchedEffect(
        state.durationMs,
        state.positionMs,
        isDragging.value
    ) {
        SliderSyncCoroutine(state, isDragging, localSliderPos)
    }

    // The icon shows the action a tap would take: pause while playing, play otherwise.
    val playIcon = if (state.isPlaying) Res.drawable.pause else Res.drawable.play
    // Loading counts the same as Buffering, so the content also sees a source that is still
    // loading as busy.
    val isBuffering = state.playbackState == PlaybackStatus.Buffering ||
            state.playbackState == PlaybackStatus.Loading

    AnimatedVisibility(
        visible = visible,
        modifier = modifier.fillMaxSize(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The content is built from the state and callbacks, then called with the
        // AnimatedVisibility scope as its receiver.
        VideoPlayerControlsContent(state, isDragging, localSliderPos, playIcon, isBuffering, showFullscreen, showClose,
            onPlayPause, onSeek, onUserInteraction, onClose, onFullscreen
        )(this)
    }
}

@Composable
fun controlIconButton(
    modifier: Modifier,
    icon: DrawableResource,
    onClick: () -> Unit
) {
    val palette = MaterialTheme.appColors
    // A 34dp circle whose background is the palette background at 35% alpha, with a 16dp icon
    // tinted in the text color.
    Box(
        modifier = modifier
            .size(34.dp)
            .background(palette.background.copy(alpha = 0.35f), CircleShape)
            .clickable(onClick = { onClick() }),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = vectorResource(icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = palette.textColor
        )
    }
}
