/*
 * Shows a video player surface with a tap-driven control overlay, in an inline form and a
 * fullscreen form. NotVideoSurface uses the media size and rotateToLandscape to choose between a
 * full-height layout and a full-width layout. Both hand off to the internal VideoSurface, which
 * stacks a backdrop image, the player's surface and NotVideoControlOverlay.
 * NotFullscreenVideoSurface places the same surface and overlay inside RotatedLandscapeSurface,
 * which turns its content a quarter turn so it covers the parent. The overlay keeps a visibility
 * flag and one hide job; taps, play-state changes and seek-offset changes show the controls, and
 * they hide 3 s later while playing. resetControlsTimer does the same with state held by the
 * caller.
 */
package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlaybackStatus
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import image.NetworkImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme2.appColors

/**
 * Chooses between two layouts, both keeping the media's aspect ratio: rotated media is centred at
 * the full available height, and other media fills the width. In the rotated branch the caller's
 * modifier goes on the enclosing BoxWithConstraints, not on the surface itself.
 */
@Composable
fun NotVideoSurface(
    player: PlayerListener?,
    playerState: VideoPlayerState,
    modifier: Modifier = Modifier,
    title: String? = null,
    shape: RoundedCornerShape = RoundedCornerShape(18.dp),
    rotateToLandscape: Boolean? = null,
    widthToHeight: Float = 16f / 9f,
    aspectThreshold: Float = 1.1f,
    showCloseButton: Boolean,
    onClose: () -> Unit = {},
    onToggleFullscreen: () -> Unit,
    onUserPauseChanged: (Boolean) -> Unit,
    seekOffsetMillis: Int,
    tapToToggleControls: Boolean,
) {
    // A player in the error state counts as unavailable even when a source is set, so its surface
    // is made transparent further down.
    val hasError = playerState.playbackState==PlaybackStatus.Error
    val playerAvailable = playerState.source!=null && !hasError
    val mediaWidth = playerState.videoWidth
    val mediaHeight = playerState.videoHeight
    // true forces rotation, false forbids it, and null decides by size. With threshold 1.1, a
    // 1080×1920 video rotates because 1920 > 1188, while a 1000×1000 video does not because 1000 <
    // 1100. Unknown sizes (0) rotate only when rotation is forced.
    val shouldRotate = rotateToLandscape == true || (
        mediaWidth > 0 && mediaHeight > 0 &&
        (
            (rotateToLandscape != false && mediaHeight > mediaWidth.toFloat() * aspectThreshold)
                || rotateToLandscape == true
            )
        )
    // When the video size is not yet known (0), widthToHeight stands in as the ratio. A 1920×1080
    // video gives 1.78.
    val intrinsicRatio = if (mediaWidth > 0 && mediaHeight > 0) {
        mediaWidth.toFloat() / mediaHeight.toFloat()
    } else {
        widthToHeight
    }

    // The fullscreen button flag is !shouldRotate, so the button is hidden in this branch and
    // shown in the other.
    if (shouldRotate) {
        BoxWithConstraints(modifier = modifier.fillMaxSize()) {
            // Tall media fills the available height at its own aspect ratio.
            VideoSurface(
                shapeValue = shape,
                titleValue = title,
                playerAvailable = playerAvailable,
                player = player,
                playerState = playerState,
                showCloseButton = showCloseButton,
                showFullscreenButton = !shouldRotate,
                onUserPauseChanged = onUserPauseChanged,
                seekOffsetMillis = seekOffsetMillis,
                tapToToggleControls = tapToToggleControls,
                onClose = onClose,
                onToggleFullscreen = onToggleFullscreen,
                mod = Modifier
                    .align(Alignment.Center)
                    .height(maxHeight)
                    .aspectRatio(intrinsicRatio),
            )
        }
    } else {
        VideoSurface(
            shapeValue = shape,
            titleValue = title,
            playerAvailable = playerAvailable,
            player = player,
            playerState = playerState,
            showCloseButton = showCloseButton,
            showFullscreenButton = !shouldRotate,
            onUserPauseChanged = onUserPauseChanged,
            seekOffsetMillis = seekOffsetMillis,
            tapToToggleControls = tapToToggleControls,
            onClose = onClose,
            onToggleFullscreen = onToggleFullscreen,
            mod = modifier
                .fillMaxWidth()
                .aspectRatio(intrinsicRatio),
        )
    }
}

@Composable
internal fun VideoSurface(
    shapeValue: RoundedCornerShape,
    titleValue: String?,
    playerAvailable: Boolean,
    player: PlayerListener?,
    playerState: VideoPlayerState,
    showCloseButton: Boolean,
    showFullscreenButton: Boolean,
    onUserPauseChanged: (Boolean) -> Unit,
    seekOffsetMillis: Int,
    tapToToggleControls: Boolean,
    onClose: () -> Unit,
    onToggleFullscreen: () -> Unit,
    mod: Modifier,
) {
    // Clipping before the background gives the background rounded corners. Children draw in order,
    // so the backdrop image sits under the video and the overlay sits on top.
    Box(
        modifier = mod
            .clip(shapeValue)
            .background(MaterialTheme.colorScheme.background)
            .clipToBounds(),
    ) {
        // A non-blank titleValue is loaded by NetworkImage as a cropped full-size backdrop, which
        // is what shows while the video surface is transparent.
        if (!titleValue.isNullOrBlank()) {
            NetworkImage(
                titleValue,
                Modifier.fillMaxSize(),
                cornerRadius = 0.dp,
                contentScale = ContentScale.Crop,
            )
        }
        // The surface stays in the layout while hidden so the player keeps its output target.
        VideoSurface(
            Modifier
                .fillMaxSize()
                .alpha(if (playerAvailable) 1f else 0f),
            player,
            playerState,
            VideoScaleMode.CropFill,
        )
        // Runs in the outer Box scope, so its full-size layers match the clipped surface.
        NotVideoControlOverlay(
            playerState = playerState,
            player = player,
            shape = shapeValue,
            showCloseButton = showCloseButton,
            showFullscreenButton = showFullscreenButton,
            onUserPauseChanged = onUserPauseChanged,
            seekOffsetMillis = seekOffsetMillis,
            tapToToggleControls = tapToToggleControls,
            onClose = onClose,
            onToggleFullscreen = onToggleFullscreen,
        )
    }
}

@Composable
fun NotFullscreenVideoSurface(
    player: PlayerListener?,
    playerState: VideoPlayerState,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onToggleFullscreen: () -> Unit,
    onUserPauseChanged: (Boolean) -> Unit,
    seekOffsetMillis: Int,
    tapToToggleControls: Boolean,
) {
    // Uses the same availability rule as NotVideoSurface: a source must be set and the player must
    // not be in the error state.
    val playerAvailable = playerState.source!=null && playerState.playbackState != PlaybackStatus.Error
    // The black fill is what shows while the video surface is transparent.
    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        RotatedLandscapeSurface(modifier = Modifier.fillMaxSize()) {
            VideoSurface(
                Modifier
                    .fillMaxSize()
                    .alpha(if (playerAvailable) 1f else 0f),
                player,
                playerState,
                VideoScaleMode.CropFill,
            )
            // Close and fullscreen buttons are always shown here, with square corners to suit the
            // edge-to-edge layout.
            NotVideoControlOverlay(
                playerState = playerState,
                player = player,
                shape = RoundedCornerShape(0.dp),
                showCloseButton = true,
                showFullscreenButton = true,
                onUserPauseChanged = onUserPauseChanged,
                seekOffsetMillis = seekOffsetMillis,
                tapToToggleControls = tapToToggleControls,
                onClose = onClose,
                onToggleFullscreen = onToggleFullscreen,
            )
        }
    }
}

@Composable
fun RotatedLandscapeSurface(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Measures the child with swapped constraints so that it fills the parent once rotated.
    val measurePolicy = remember {
        // Remembered without keys because it reads nothing from composition. For a 400×800 parent,
        // the child is measured at 800×400 and placed at (-200, 200). Turned -90° about its
        // centre, it then covers the parent's 400×800.
        MeasurePolicy { measurables, constraints ->
            val swapped = Constraints(
                minWidth = constraints.minHeight,
                maxWidth = constraints.maxHeight,
                minHeight = constraints.minWidth,
                maxHeight = constraints.maxWidth,
            )
            val placeables = measurables.map { it.measure(swapped) }
            // Reports the parent's maximum size as its own, so the surface takes all the space
            // offered.
            layout(constraints.maxWidth, constraints.maxHeight) {
                placeables.forEach {
                    it.place(
                        (constraints.maxWidth - it.width) / 2,
                        (constraints.maxHeight - it.height) / 2,
                    )
                }
            }
        }
    }
    Layout(
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { rotationZ = -90f },
                content = content,
            )
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

/**
 * Layers a tap catcher, a border and VideoPlayerControls over the video. Visibility lives in
 * showControls and a single pending hide job, both local to this composition.
 */
@Composable
fun BoxScope.NotVideoControlOverlay(
    playerState: VideoPlayerState,
    player: PlayerListener?,
    shape: RoundedCornerShape,
    showCloseButton: Boolean,
    showFullscreenButton: Boolean,
    onUserPauseChanged: (Boolean) -> Unit,
    seekOffsetMillis: Int,
    tapToToggleControls: Boolean,
    onClose: () -> Unit,
    onToggleFullscreen: () -> Unit,
) {
    val source = playerState.source
    val isPlaying = playerState.isPlaying

    // Keyed on source and seekOffsetMillis, so a new source or a new seek offset starts with the
    // controls visible.
    var showControls by remember(source, seekOffsetMillis) { mutableStateOf(true) }
    // Holds at most one pending hide, because each reset cancels the old job before launching
    // another.
    var hideJob by remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()

    // Reads playerState.isPlaying at call time. While playing, the controls hide 3 s later; while
    // paused, they stay up and no job is started.
    fun resetHideTimer() {
        showControls = true
        hideJob?.cancel()
        hideJob = null

        if (playerState.isPlaying) {
            hideJob = scope.launch {
                delay(3000)
                showControls = false
            }
        }
    }

    // Cancels a pending hide when the source changes or the overlay leaves composition, so a stale
    // job cannot hide the controls for the next source.
    DisposableEffect(source) {
        onDispose {
            hideJob?.cancel()
        }
    }

    // Runs on each play-state change. Starting playback arms the hide timer, and pausing cancels
    // it and shows the controls.
    LaunchedEffect(isPlaying) {
        resetHideTimer()
    }

    // A change in seek offset shows the controls again and restarts the timer.
    LaunchedEffect(seekOffsetMillis) {
        resetHideTimer()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // In toggle mode a full-size layer takes every tap. Visible controls hide at once with
        // their timer cancelled, and hidden controls come back through the reset.
        if (tapToToggleControls) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(source, seekOffsetMillis, isPlaying) {
                        detectTapGestures {
                            if (showControls) {
                                hideJob?.cancel()
                                showControls = false
                            } else {
                                resetHideTimer()
                            }
                        }
                    }
            )
        } else {
            // Otherwise the tap layer exists only while the controls are hidden, so taps made
            // while controls are visible are not caught here.
            if (!showControls) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(source, seekOffsetMillis) {
                            detectTapGestures { resetHideTimer() }
                        }
                )
            }
        }

        // The border uses the same shape as the clip and is drawn only while the controls show.
        if (showControls) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(1.dp, MaterialTheme.appColors.border, shape)
            )
        }

        // The lambdas passed reset the hide timer, toggle play and pause, seek by fraction and
        // toggle fullscreen. A seek goes to durationMs × fraction, so 0.25 of 120000 ms seeks to
        // 30000 ms, and it is skipped when there is no source. A null player makes play, pause and
        // seek no-ops.
        VideoPlayerControls(
            playerState,
            showControls,
            { resetHideTimer() },
            {
                // Decides by the current isPlaying value, then reports a pause as true and a
                // resume as false to onUserPauseChanged.
                if (playerState.isPlaying) {
                    (player as AndroidVideoPlayer?)?.pause()
                    onUserPauseChanged(true)
                } else {
                    (player as AndroidVideoPlayer?)?.play()
                    onUserPauseChanged(false)
                }
            },
            { fraction: Float ->
                if (playerState.source != null) (player as AndroidVideoPlayer?)?.seekTo((playerState.durationMs * fraction).toLong())
            },
            Modifier,
            showCloseButton,
            showFullscreenButton,
            onClose,
            { onToggleFullscreen() },
        )
    }
}

/**
 * Shows the controls and drops any pending hide; while playing, a new hide job hides them again
 * after 3 s, as the overlay's own timer does. Paused playback keeps them up.
 */
fun resetControlsTimer(
    controlsVisible: MutableState<Boolean>,
    hideJob: MutableState<Job?>,
    playerState: VideoPlayerState,
    scope: CoroutineScope,
) {
    controlsVisible.value = true
    // Cancelling first keeps a single pending hide per hideJob state.
    hideJob.value?.cancel()
    hideJob.value = null
    if (playerState.isPlaying) {
        // The job runs in the caller's scope, so it also ends when that scope is cancelled.
        hideJob.value = scope.launch {
            delay(3000)
            controlsVisible.value = false
            // Cleared only once the timer fired: a cancelled job never gets here to wipe a newer one.
            hideJob.value = null
        }
    }
}
