/*
 * Draws a bot chat message aligned to the end of the row, either as a video intro card or as a
 * plain image. A BotVideoIntroModel gets an AndroidVideoPlayer built from its trimmed URL, a
 * typed-out title, an inline or fullscreen video surface, and then a typed-out description; any
 * other model goes straight to Coil's AsyncImage. Keyed LaunchedEffects drive the video in stages:
 * one creates and loads the player, one counts errors, one reloads after a delay from
 * getDelayMillis, and one plays or pauses. Playback state comes from the player's state flow, or
 * from a default flow until a player exists.
 */
@file:JvmName("BotMediaBubbleKt")

package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

import com.zalvazo.notapp.core.presentation.chat.BotVideoIntroModel
import com.zalvazo.notapp.core.presentation.ui.chat.TypewriterText
import com.zalvazo.notapp.core.video.playback.PlaybackStatus
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.VideoPlayerConfig
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import com.zalvazo.notapp.core.video.playback.ui.NotFullscreenVideoSurface
import com.zalvazo.notapp.core.video.playback.ui.NotVideoSurface
import app.scopes.ComponentScopes
import app.di.AppComponents
import app.logging.TaggedLogConfig
import media.playerSourceOf
import app.ui.modifier.bubbleStyle
import app.theme2.appColors

/**
 * Any model other than BotVideoIntroModel is passed unchanged to AsyncImage as the image source;
 * onShown, when non-null, is invoked once the content counts as shown.
 */
@Composable
fun BotMediaBubble(
    model: Any,
    label: String,
    modifier: Modifier = Modifier,
    onShown: Function0<Unit>?,
    horizontalPadding: Dp = 24.dp,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.End,
    ) {
        if (model is BotVideoIntroModel) {
            val logger = remember(model.videoUrl) { TaggedLogConfig(AppComponents.DefaultLogger.config, "ExoPlayer") }
            // Null fields become empty strings and whitespace is trimmed, so a title of only
            // spaces is treated as having no title.
            val title = model.title?.trim() ?: ""
            val description = model.description?.trim() ?: ""
            val url = model.videoUrl?.trim() ?: ""

            // A blank URL means there is nothing to play.
            val source = remember(url) { url.takeIf { it.isNotBlank() }?.let { playerSourceOf(it) } }
            // Starts null and is set by the preparing effect below; because it is keyed on url, a
            // new URL drops the old player, and the DisposableEffect then releases it.
            var player by remember(url) { mutableStateOf<AndroidVideoPlayer?>(null) }
            val fallbackState = remember(url) { MutableStateFlow(VideoPlayerState()) }
            // Before a player exists, this reads the default VideoPlayerState from fallbackState,
            // so playbackState is never null; once a player is assigned, it switches to that
            // player's flow.
            val playbackState by (player?.state ?: fallbackState).collectAsState()

            var isPausedByUser by remember(url) { mutableStateOf(false) }
            var isFullscreen by remember(url) { mutableStateOf(false) }
            // Increased only when the fullscreen dialog is dismissed by back or outside tap, and
            // passed as seekOffsetMillis to both surfaces.
            var surfaceGeneration by remember(url) { mutableStateOf(0) }
            var prepareAttempts by remember(url) { mutableStateOf(0) }
            // Counts errors since the last Ready status and selects the delay for the next reload.
            var retryCount by remember(url) { mutableStateOf(0) }
            var isBuffering by remember(url) { mutableStateOf(false) }
            var isRetrying by remember(url) { mutableStateOf(false) }
            // Empty texts count as already typed out.
            var titleFinished by remember(title) { mutableStateOf(title.isBlank()) }
            var descriptionFinished by remember(description) { mutableStateOf(description.isBlank()) }
            var isPreparing by remember(title, url) { mutableStateOf(false) }
            var isVideoVisible by remember(title, url) { mutableStateOf(false) }
            var showDescription by remember(description, url) { mutableStateOf(false) }
            // Has no key, so it stays set across URL and text changes while this branch is
            // composed, which keeps onShown from firing twice.
            var shownReported by remember { mutableStateOf(false) }

            // Keyed on the player, so each player is released when it is replaced or when the
            // bubble leaves composition.
            DisposableEffect(player) {
                // Captures the player current when the effect starts, so onDispose releases that
                // instance rather than the one assigned afterwards.
                val heldPlayer = player
                onDispose {
                    heldPlayer?.release()
                }
            }

            // With a blank URL there is no source, so this returns without creating a player and
            // the video never becomes visible.
            LaunchedEffect(source?.sourceUrl) {
                val currentSource = source ?: return@LaunchedEffect
                isPreparing = true
                prepareAttempts += 1
                // prepareAttempts is only logged; it resets with the URL.
                logger.d { "Preparing video $url (attempt $prepareAttempts)" }
                player = AndroidVideoPlayer(ComponentScopes.context, VideoPlayerConfig(true, true)).apply { load(currentSource) }
                isVideoVisible = true
                isPreparing = false
                isBuffering = false
            }

            // Runs only when the status value changes, so a player that stays in Error adds one to
            // retryCount; leaving Error and failing again adds another.
            LaunchedEffect(playbackState.playbackState) {
                when (playbackState.playbackState) {
                    PlaybackStatus.Error -> retryCount += 1
                    PlaybackStatus.Ready -> retryCount = 0
                    else -> Unit
                }
            }

            // Reloads a failed video with a growing delay between attempts.
            LaunchedEffect(isVideoVisible, source?.sourceUrl, player, retryCount) {
                val currentPlayer = player ?: return@LaunchedEffect
                val currentSource = source ?: return@LaunchedEffect
                // Reads the status captured when this effect started, and skips the reload unless
                // an error is actually pending.
                if (retryCount == 0 || playbackState.playbackState != PlaybackStatus.Error) return@LaunchedEffect
                isRetrying = true
                delay(getDelayMillis(retryCount))
                logger.d { "Retrying video load (attempt $retryCount)" }
                currentPlayer.load(currentSource)
                isRetrying = false
            }

            // The description is unlocked only after the title has finished typing; an empty
            // description never sets showDescription.
            LaunchedEffect(titleFinished, description) {
                if (titleFinished && description.isNotEmpty()) {
                    showDescription = true
                }
            }

            // Re-evaluated on every status change, so a player that becomes Ready after a retry
            // starts playing unless the user paused it; any other status pauses it.
            LaunchedEffect(isVideoVisible, playbackState.playbackState, source, isPausedByUser, player) {
                val currentPlayer = player ?: return@LaunchedEffect
                if (source == null) return@LaunchedEffect
                if (isVideoVisible && !isPausedByUser && playbackState.playbackState == PlaybackStatus.Ready) {
                    currentPlayer.play()
                } else {
                    currentPlayer.pause()
                }
            }

            // Copied into a local val so the delegated var can be smart-cast to non-null.
            val currentPlayer = player
            // The inline surface hides itself while isFullscreen is true, so only one surface
            // shows the player at a time.
            if (isFullscreen && currentPlayer != null) {
                // Only dismissal through onDismissRequest bumps surfaceGeneration; the close and
                // toggle buttons just clear isFullscreen. usePlatformDefaultWidth false lets the
                // dialog take more than the platform's default width.
                Dialog(
                    onDismissRequest = {
                        surfaceGeneration += 1
                        isFullscreen = false
                    },
                    properties = DialogProperties(usePlatformDefaultWidth = false),
                ) {
                    NotFullscreenVideoSurface(
                        player = currentPlayer,
                        playerState = playbackState,
                        onClose = { isFullscreen = false },
                        onUserPauseChanged = { isPausedByUser = it },
                        onToggleFullscreen = { isFullscreen = false },
                        seekOffsetMillis = surfaceGeneration,
                        tapToToggleControls = false,
                    )
                }
            }

            // The top-end corner is square and the others are 24 dp; background below repeats the
            // same radii, so the shadow and the fill line up.
            val bubbleShape = RoundedCornerShape(24.dp, 0.dp, 24.dp, 24.dp)
            Box(
                modifier = Modifier.dropShadow(
                    bubbleShape,
                    Shadow(
                        radius = 16.dp,
                        color = MaterialTheme.appColors.bubbleShadow.copy(alpha = 0.5f),
                        alpha = 0.3f,
                    ),
                ),
            ) {
                // Padding comes after the background, so it sits inside the fill;
                // animateContentSize smooths the height change as the progress bar, video and
                // description appear.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            MaterialTheme.appColors.botBubble,
                            RoundedCornerShape(24.dp, 0.dp, 24.dp, 24.dp),
                        )
                        .bubbleStyle()
                        .animateContentSize()
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    if (title.isNotEmpty()) {
                        // Animates only while titleFinished is false; after onFinished the same
                        // text renders without animation.
                        TypewriterText(
                            text = title,
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onBackground,
                            animate = !titleFinished,
                            onFinished = { titleFinished = true },
                        )
                    }

                    // Shows a progress bar while the player is being prepared or buffered.
                    AnimatedVisibility(
                        visible = isPreparing || isBuffering,
                        enter = fadeIn() + expandVertically(),
                        exit = fadeOut() + shrinkVertically(),
                    ) {
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    }

                    // Also requires a player, so nothing is shown until the preparing effect has
                    // assigned one.
                    AnimatedVisibility(
                        visible = isVideoVisible && !isFullscreen && currentPlayer != null,
                        enter = fadeIn() + expandVertically(),
                        exit = fadeOut() + shrinkVertically(),
                    ) {
                        NotVideoSurface(
                            player = currentPlayer,
                            playerState = playbackState,
                            showCloseButton = false,
                            onUserPauseChanged = { isPausedByUser = it },
                            onToggleFullscreen = { isFullscreen = true },
                            seekOffsetMillis = surfaceGeneration,
                            tapToToggleControls = false,
                        )
                    }

                    // Shown after the title finishes typing and showDescription has been set.
                    if (titleFinished && showDescription && description.isNotEmpty()) {
                        TypewriterText(
                            text = description,
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.85f),
                            animate = !descriptionFinished,
                            onFinished = { descriptionFinished = true },
                        )
                    }
                }
            }

            // Reports the bubble as shown once its texts have been typed out.
            LaunchedEffect(titleFinished, descriptionFinished) {
                // A blank description starts with descriptionFinished true, so with an empty title
                // and description onShown fires on the first pass.
                if (!shownReported && titleFinished && (descriptionFinished || description.isEmpty())) {
                    shownReported = true
                    onShown?.invoke()
                }
            }
        } else {
            // Image path: there is no player or text state, only the picture.
            Box {
                // Fixed 120 by 180 dp frame, clipped with the same corner pattern at 16 dp, with a
                // faint dark background behind the image.
                AsyncImage(
                    model = model,
                    contentDescription = "bot_media",
                    imageLoader = SingletonImageLoader.get(LocalPlatformContext.current),
                    modifier = Modifier
                        .width(120.dp)
                        .height(180.dp)
                        .clip(RoundedCornerShape(16.dp, 0.dp, 16.dp, 16.dp))
                        .background(Color.Black.copy(alpha = 0.1f)),
                )
                if (onShown != null) {
                    // Keyed on Unit, so onShown runs once when this branch enters composition,
                    // without waiting for the image to load, and runs again if it leaves and
                    // re-enters.
                    LaunchedEffect(Unit) {
                        onShown()
                    }
                }
            }
        }
    }
}

/** Delay before the given retry attempt of a failed video load. */
fun getDelayMillis(attempt: Int): Long {
    // Attempt 0 returns 0, but the retry effect never asks for it; attempt 3 waits 5000 ms, and 5
    // or more, as well as any negative value, waits 10000 ms.
    return when (attempt) {
        0 -> 0L
        1 -> 1200L
        2 -> 2500L
        3 -> 5000L
        4 -> 8000L
        else -> 10000L
    }
}

/** The count held by a press counter. */
fun readIntState(state: MutableState<Int>): Int = state.value
