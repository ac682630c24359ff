/*
 * Builds the video controls overlay and returns it as a composable lambda with
 * AnimatedVisibilityScope as receiver, so the caller decides when it is shown. The caller owns all
 * state: playback supplies the duration, isDragging and seekValue are passed on to
 * VideoSliderContent, and isBuffering and iconResource pick the center content. Each tap first
 * calls onInteraction and then the specific action, and onInteraction is also the slider's
 * seek-start callback.
 */
package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.close_circle
import not.composeapp.generated.resources.player_fullscreen
import app.theme2.appColors
import unnamed.NotLoadingIndicator
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.vectorResource

/**
 * Controls overlay content.
 * Layout:
 * - top row: close (end), fullscreen (start)
 * - center: play/pause icon, or a loading indicator
 * - slider, shown when the duration is known
 */
fun VideoPlayerControlsContent(
    playback: VideoPlayerState,
    isDragging: MutableState<Boolean>,
    seekValue: MutableState<Float>,
    iconResource: DrawableResource,
    isBuffering: Boolean,
    showFullscreen: Boolean,
    showClose: Boolean,
    onPlayPause: () -> Unit,
    onSeek: (Float) -> Unit,
    onInteraction: () -> Unit,
    onClose: () -> Unit,
    onFullscreen: () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit {
    // The lambda closes over every parameter, so new values only take effect through a lambda from
    // a new call.
    return {
        Box(modifier = Modifier.fillMaxSize()) {

            // ── Top row ───────────────────────────────────────────────────────
            if (showClose || showFullscreen) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                ) {
                    // Close — end
                    if (showClose) {
                        // remember keyed on both callbacks keeps one click lambda across
                        // recompositions and builds a new one only when onInteraction or onClose
                        // changes.
                        val closeClick = remember(onInteraction, onClose) {
                            {
                                onInteraction(); onClose()
                            }
                        }
                        controlIconButton(
                            modifier = Modifier.align(Alignment.CenterEnd),
                            icon = Res.drawable.close_circle,
                            onClick = closeClick
                        )
                    }

                    // The two buttons share one Box and are placed only by alignment. Because this
                    // Box is outside the Ltr provider below, their start and end sides swap in a
                    // right-to-left layout.
                    if (showFullscreen) {
                        val fullscreenClick = remember(onInteraction, onFullscreen) {
                            {
                                onInteraction()
                                onFullscreen()
                            }
                        }
                        controlIconButton(
                            modifier = Modifier.align(Alignment.CenterStart),
                            icon = Res.drawable.player_fullscreen,
                            onClick = fullscreenClick
                        )
                    }
                }
            }

            // ── Center: play/pause ────────────────────────────────────────────
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(40.dp)
                    .background(
                        MaterialTheme.appColors.scrim.copy(alpha = 0.5f),
                        CircleShape
                    )
                    .clickable {
                        // onInteraction runs before onPlayPause, the same order as the top-row
                        // buttons.
                        onInteraction()
                        onPlayPause()
                    },
                contentAlignment = Alignment.Center
            ) {
                // When isBuffering is true, a loading indicator replaces the icon and
                // iconResource is never resolved.
                if (isBuffering) {
                    // The indicator and the icon are both 18dp, so the 40dp circle keeps the same
                    // look while buffering.
                    NotLoadingIndicator(
                        modifier = Modifier.size(18.dp)
                    )
                } else {
                    val resolved = vectorResource(iconResource)
                    Icon(
                        modifier = Modifier.size(18.dp),
                        imageVector = resolved,
                        contentDescription = null,
                        tint = MaterialTheme.appColors.onScrim
                    )
                }
            }
            // A durationMs of 0 or any negative value leaves the slider out entirely.
            if (playback.durationMs > 0L) {
                // Only the slider is forced to left-to-right, so its start stays at the left edge
                // even when the surrounding layout is right-to-left.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // seekValue and isDragging are passed as the caller's own MutableState
                    // objects, so any value written to them here is visible to the caller; variant
                    // is fixed at 0.
                    VideoSliderContent(
                        dotColor = MaterialTheme.appColors.onScrim,
                        activeTrackColor = MaterialTheme.appColors.onScrim,
                        inactiveTrackColor = MaterialTheme.appColors.scrim.copy(alpha = 0.25f),
                        onSeekStarted = onInteraction,
                        sliderValue = seekValue,
                        isSeeking = isDragging,
                        variant = 0,
                        seekTo = onSeek
                    )
                }
            }
        }
    }
}
