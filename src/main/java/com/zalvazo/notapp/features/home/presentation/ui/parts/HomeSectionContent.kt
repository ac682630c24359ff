/*
 * Renders a looping home-screen slider of video slides and a dialog that plays the chosen slide's
 * video. Each slide shows a cover image that cross-fades to a GIF preview once the GIF loads,
 * under a gradient and a text overlay with a watch button. Tapping watch stores the video URL and
 * opens the dialog. HomeVideoSliderSection keeps the dialog player in state, and a chain of
 * LaunchedEffects keyed on that player's state flow loads the source, plays or pauses, restores
 * the saved position, counts buffering and shows errors. Closing the dialog only pauses and saves
 * the position; a later effect releases the player once the dialog is shut, and leaving
 * composition releases it as well.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import co.touchlab.kermit.Logger
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.clipToShape
import app.di.AppComponents
import app.logging.TaggedLogConfig
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlaybackStatus
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.ui.NotFullscreenVideoSurface
import com.zalvazo.notapp.core.video.playback.ui.NotVideoSurface
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import ui.image.ContentText
import media.playerSourceOf
import app.home2.HomeVideoSliderItem
import app.home2.VideoSliderSection
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared by the slide box and the pager height, so each pager page is exactly one slide tall.
 */
val SlideHeight = 166.dp

/**
 * Full-bleed slider slide: cover image, with the GIF preview faded in once it has loaded.
 */
@Composable
fun HomeVideoSlide(
    item: HomeVideoSliderItem,
    visible: Boolean,
    onWatchClick: () -> Unit,
) {
    // A blank GIF string counts as no GIF, so no request is made and the cover stays at full
    // opacity.
    val normalizedGif = item.gif.takeUnless { it.isBlank() }
    // Keyed on item id and GIF URL, so the flag resets to false whenever the slide shows a
    // different item or GIF; only the success and error slots below change it.
    var gifReady by remember(item.id, normalizedGif) { mutableStateOf(false) }
    val showGif = visible && normalizedGif != null
    // Both alphas hang on the same condition and duration, so the cover fades out over 220 ms
    // exactly while the GIF fades in; when the slide stops being visible the cover animates back
    // to full opacity.
    val gifAlpha by animateFloatAsState(
        targetValue = if (showGif && gifReady) 1f else 0f,
        animationSpec = tween(220),
        label = "home-video-gif-alpha"
    )
    val imageAlpha by animateFloatAsState(
        targetValue = if (showGif && gifReady) 0f else 1f,
        animationSpec = tween(220),
        label = "home-video-image-alpha"
    )

    // Clipping keeps the crop-scaled GIF and the overlays inside SlideHeight. Children stack in
    // declaration order: cover, GIF, gradient, then text on top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(SlideHeight)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clipToBounds(),
        contentAlignment = Alignment.TopStart
    ) {
        // The cover and its wrapper fade together through imageAlpha, leaving the GIF underneath
        // once it is ready.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .alpha(imageAlpha)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clipToShape(RoundedCornerShape(0.dp)),
            )
            ContentText(
                imageUrl = item.image,
                modifier = Modifier.fillMaxSize(),
                cornerRadius = 0.dp,
            )
        }

        // The GIF is composed only for the active slide with a non-blank GIF while the dialog is
        // closed, so neighbouring pager pages never start GIF requests.
        if (showGif) {
            // The loading slot is empty, so the cover stays visible. Success sets gifReady from a
            // one-shot LaunchedEffect rather than during composition, which starts the cross-fade.
            // On error the flag stays false and the cover remains.
            SubcomposeAsyncImage(
                model = normalizedGif,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(gifAlpha),
                loading = {},
                success = {
                    LaunchedEffect(Unit) { gifReady = true }
                    SubcomposeAsyncImageContent()
                },
                error = {
                    LaunchedEffect(Unit) { gifReady = false }
                },
                contentScale = ContentScale.Crop,
            )
        }
        // Drawn after the images so the gradient dims them and the text stays readable above it.
        SlideGradientOverlay()
        SlideTextOverlay(
            item = item,
            onWatchClick = onWatchClick
        )
    }
}

@Composable
fun BoxScope.SlideGradientOverlay() {
    // Brush.horizontalGradient runs left to right whatever the layout direction, so the colour
    // order is flipped for RTL. That keeps the opaque background on the start edge, where the text
    // column is aligned.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val bg = MaterialTheme.colorScheme.background

    val gradientColors = if (isRtl) {
        listOf(Color.Transparent, bg)
    } else {
        listOf(bg, Color.Transparent)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.horizontalGradient(colors = gradientColors))
    )
}

@Composable
fun BoxScope.SlideTextOverlay(
    item: HomeVideoSliderItem,
    onWatchClick: () -> Unit,
) {
    // Aligned to the start edge and capped at 260 dp wide, so the text stays over the opaque part
    // of the gradient; items are spaced 8 dp apart.
    Column(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .padding(horizontal = 24.dp, vertical = 20.dp)
            .widthIn(max = 260.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A blank title or description is skipped instead of rendering an empty Text that would
        // still take a spacing slot; the title wraps to at most two lines.
        if (item.title.isNotBlank()) {
            Text(
                text = item.title,
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        // The description is limited to one ellipsized line at 75% opacity, below the title.
        if (item.description.isNotBlank()) {
            Text(
                text = item.description,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.75f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // A fixed 80 by 32 dp button; its click is the section's onWatchClick, which opens the
        // dialog.
        NotFilledButtonText(
            "مشاهده",
            true,
            Modifier
                .wrapContentWidth()
                .width(80.dp)
                .height(32.dp),
            onWatchClick,
            delayMillis = 0,
            textStyle = MaterialTheme.typography.labelMedium,
            horizontalPadding = 12.dp
        )
    }
}

@Composable
fun VideoErrorToast(
    visible: Boolean,
    text: String,
    modifier: Modifier,
) {
    // Fades the message in and out as visible changes; the text stays composed until the exit fade
    // ends.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Text(
            text = text,
        )
    }
}

/**
 * Looping video slider; the watch button of a slide opens the video in a dialog.
 */
@Composable
fun HomeVideoSliderSection(
    section: VideoSliderSection,
    modifier: Modifier = Modifier,
) {
    // logger writes this section's debug lines, and log is handed to DialogPlayerCreator.
    val logger = remember(section.id) { Logger.withTag("ExoPlayer") }
    val log = remember { TaggedLogConfig(AppComponents.DefaultLogger.config, "ExoPlayer") }
    val items = section.items
    // An empty section renders nothing and creates no pager state or effects.
    if (items.isEmpty()) {
        return
    }
    // With one item there is a single real page, scrolling is disabled and no modulo mapping is
    // needed.
    val isSingle = items.size == 1
    val itemCount = items.size
    // Start in the middle of the virtual page range, on the first item, so the slider can loop both ways.
    val loopStartPage = remember(itemCount) { Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % itemCount }
    // Example: for 4 items, Int.MAX_VALUE / 2 is 1073741823 with remainder 3, so paging starts at
    // 1073741820, which maps to item 0. The page count is Int.MAX_VALUE for looping and 1 for a
    // single item.
    val pagerState = rememberPagerState(
        initialPage = if (isSingle) 0 else loopStartPage,
    ) { if (isSingle) 1 else Int.MAX_VALUE }
    // derivedStateOf recomputes only when currentPage changes. For example, page 1073741821 with 4
    // items gives active index 1.
    val activePageIndex = remember(itemCount) {
        derivedStateOf {
            if (isSingle) 0 else pagerState.currentPage % itemCount
        }
    }
    // Holds the dialog's player once it exists; while it is null the dialog shows an empty window
    // and every player effect returns early.
    val dialogPlayer = remember(section.id + "-dialog") {
        mutableStateOf<PlayerListener?>(null)
    }
    // While no player exists, state is collected from this default VideoPlayerState flow, so the
    // effects always have a state to read.
    val emptyPlayerState = remember(section.id + "-dialog-empty-state") {
        MutableStateFlow(VideoPlayerState())
    }
    // collectAsState switches to the new player's flow when dialogPlayer changes; each state
    // change recomposes and re-keys the effects below.
    val playerState = ((dialogPlayer.value as AndroidVideoPlayer?)?.state ?: emptyPlayerState).collectAsState()

    // Releases any remaining player when the section leaves composition, whether or not the dialog
    // is open.
    DisposableEffect(Unit) {
        onDispose {
            (dialogPlayer.value as AndroidVideoPlayer?)?.release()
            dialogPlayer.value = null
        }
    }

    // The item on the active page, passed to the dialog.
    val currentItem = items.getOrNull(activePageIndex.value)
    val resumePlayback = rememberSaveable(section.id) {
        mutableStateOf(false)
    }
    val savedPositionMs = rememberSaveable(section.id) {
        mutableStateOf(0L)
    }
    val userPaused = rememberSaveable(section.id) {
        mutableStateOf(false)
    }
    // Counts buffering states while the dialog is open; like the error bookkeeping below it uses
    // plain remember, so it starts over after recreation.
    val bufferingTicks = remember(section.id) {
        mutableStateOf(0)
    }
    val showBufferingHint = remember(section.id) {
        mutableStateOf(false)
    }
    // Bumped on every open and every expand toggle and passed to the video surface.
    val playerViewKey = rememberSaveable(section.id) {
        mutableStateOf(0)
    }
    val showErrorToast = rememberSaveable(section.id) {
        mutableStateOf(false)
    }
    val lastErrorKey = remember(section.id) {
        mutableStateOf<String?>(null)
    }
    val errorRetryCount = remember(section.id) {
        mutableStateOf(0)
    }
    val showDialog = rememberSaveable(section.id) {
        mutableStateOf(false)
    }
    val dialogExpanded = rememberSaveable(section.id) {
        mutableStateOf(false)
    }
    val dialogUrl = rememberSaveable(section.id) {
        mutableStateOf<String?>(null)
    }
    // Becomes true in the first LaunchedEffect; the release effect is keyed on it, so that effect
    // runs again once the flag flips.
    val effectsReady = remember(section.id) {
        mutableStateOf(false)
    }
    // Rebuilt only when the URL changes, and null while no URL is set, which makes the load and
    // play effects skip.
    val dialogMedia = remember(dialogUrl.value) {
        dialogUrl.value?.let { playerSourceOf(it) }
    }

    LaunchedEffect(Unit) {
        effectsReady.value = true
    }

    // Builds the dialog's player on the core player once the dialog opens.
    DialogPlayerCreator(log, showDialog, remember { mutableStateOf(false) }, dialogPlayer, section, dialogUrl, resumePlayback)

    // Release happens here, not in onDismiss. Once the dialog is closed and a player still exists,
    // it is released and the URL and playback intent are cleared, so the next open starts with no
    // player.
    LaunchedEffect(showDialog.value, effectsReady.value, dialogPlayer.value) {
        if (!effectsReady.value || showDialog.value) return@LaunchedEffect
        val player = dialogPlayer.value as AndroidVideoPlayer? ?: return@LaunchedEffect
        logger.d { "Releasing dialog player of section ${section.id}" }
        player.release()
        dialogPlayer.value = null
        dialogUrl.value = null
        resumePlayback.value = false
    }

    // Re-applies the play or pause decision on every playback-state change, such as the transition
    // after a load. Playback runs only when resumePlayback is set and the user has not paused.
    LaunchedEffect(
        playerState.value.playbackState,
        showDialog.value,
        resumePlayback.value,
        dialogMedia,
        dialogPlayer.value,
    ) {
        val player = dialogPlayer.value as AndroidVideoPlayer? ?: return@LaunchedEffect
        if (!showDialog.value || dialogMedia == null) return@LaunchedEffect
        if (resumePlayback.value && !userPaused.value) player.play() else player.pause()
    }

    // Loads only when the player's current source URL differs from the dialog media, so re-running
    // with an unchanged source does not reload.
    LaunchedEffect(
        showDialog.value,
        dialogMedia,
        playerState.value.source,
        dialogPlayer.value,
    ) {
        val player = dialogPlayer.value as AndroidVideoPlayer? ?: return@LaunchedEffect
        if (!showDialog.value || dialogMedia == null) return@LaunchedEffect
        if (playerState.value.source?.sourceUrl != dialogMedia.sourceUrl) {
            logger.d { "Loading ${dialogMedia.sourceUrl}" }
            player.load(dialogMedia)
        }
    }

    // Opening or closing the dialog, or a new URL, clears the toast and the error bookkeeping.
    LaunchedEffect(showDialog.value, dialogMedia?.sourceUrl) {
        showErrorToast.value = false
        lastErrorKey.value = null
        errorRetryCount.value = 0
    }

    // The error message is the dedupe key, and the count rises only when the message differs from
    // the last one. A null error hides the toast but keeps lastErrorKey, so the sequence A, null,
    // A counts once.
    LaunchedEffect(
        showDialog.value,
        playerState.value.error?.code,
        playerState.value.error?.message,
        dialogMedia?.sourceUrl,
    ) {
        if (!showDialog.value) return@LaunchedEffect
        val errorKey = playerState.value.error?.message
        if (errorKey == null) {
            showErrorToast.value = false
            return@LaunchedEffect
        }
        if (errorKey != lastErrorKey.value) {
            lastErrorKey.value = errorKey
            errorRetryCount.value += 1
        }
        showErrorToast.value = true
    }

    // Keyed on player and media, so each new player or URL gets one fresh restoration attempt.
    val positionRestored = remember(dialogPlayer.value, dialogMedia) {
        mutableStateOf(false)
    }
    // Returns without marking restoration done while positionMs is still null or the user has
    // paused, so the seek is tried again on a later key change.
    LaunchedEffect(
        showDialog.value,
        playerState.value.playbackState,
        playerState.value.positionMs,
        savedPositionMs.value,
        dialogMedia,
        dialogPlayer.value,
    ) {
        val player = dialogPlayer.value as AndroidVideoPlayer? ?: return@LaunchedEffect
        if (!showDialog.value || dialogMedia == null || userPaused.value) return@LaunchedEffect
        val position = playerState.value.positionMs ?: return@LaunchedEffect
        if (positionRestored.value) return@LaunchedEffect
        positionRestored.value = true
        // Once per player and media, seeks forward only when the player is behind a non-zero saved position. For example,
        // saved 12000 ms and reported 0 after a reload gives seekTo(12000). This is skipped while
        // the user has paused.
        if (savedPositionMs.value > 0L && position < savedPositionMs.value) {
            player.seekTo(savedPositionMs.value)
        }
    }

    // The hint shows only while the dialog is open and at least one buffering tick has been
    // counted.
    LaunchedEffect(showDialog.value, bufferingTicks.value) {
        showBufferingHint.value = showDialog.value && bufferingTicks.value > 0
    }

    // A tick is added each time the effect re-runs in Buffering without a user pause; any other
    // state resets the count to 0 and hides the hint.
    LaunchedEffect(
        showDialog.value,
        playerState.value.playbackState,
        dialogMedia,
        dialogPlayer.value,
    ) {
        if (!showDialog.value || dialogMedia == null || dialogPlayer.value == null) return@LaunchedEffect
        if (playerState.value.playbackState == PlaybackStatus.Buffering && !userPaused.value) {
            logger.d { "Buffering ${dialogMedia.sourceUrl}" }
            bufferingTicks.value += 1
        } else {
            bufferingTicks.value = 0
        }
    }

    // The expanded flag counts only while the dialog is open; the closed dialog never reports as
    // expanded.
    val isExpandedDialog = showDialog.value && dialogExpanded.value
    val dialogActive = showDialog.value || isExpandedDialog
    LaunchedEffect(dialogActive, dialogPlayer.value) {
        logger.d {
            "Dialog active: $dialogActive, expanded: $isExpandedDialog, open: ${showDialog.value}, " +
                "player: ${dialogPlayer.value != null}"
        }
    }

    // Logs the player state on key playback changes, only while the dialog is open.
    LaunchedEffect(
        playerState.value.playbackState,
        playerState.value.isPlaying,
        playerState.value.videoWidth,
        playerState.value.source?.sourceUrl,
    ) {
        if (showDialog.value) {
            logger.d { "Playback state: ${playerState.value}" }
        }
    }

    // Each reported position while the dialog is open and has media is saved, so a reopen, an
    // expand toggle or a recreation can seek back to it.
    LaunchedEffect(playerState.value.positionMs, showDialog.value, dialogMedia) {
        if (!showDialog.value || dialogMedia == null) return@LaunchedEffect
        playerState.value.positionMs?.let { savedPositionMs.value = it }
    }

    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Swiping is disabled while the dialog is open and for a single item.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(SlideHeight),
            contentPadding = PaddingValues(horizontal = 0.dp),
            userScrollEnabled = !showDialog.value && !isExpandedDialog && !isSingle,
        ) { page ->
            val index = if (isSingle) 0 else page % itemCount
            // The virtual page maps onto a real item by modulo, for example page 1073741822 with 4
            // items gives item 2.
            val item = items[index]
            // Only the active slide, with the dialog closed, plays its GIF. A watch click starts a
            // fresh session: saved position 0, not paused, playback wanted, not expanded and a new
            // view key, then the dialog opens.
            HomeVideoSlide(
                item = item,
                visible = index == activePageIndex.value && !showDialog.value,
                onWatchClick = {
                    logger.d { "Opening video of section ${section.id}" }
                    dialogUrl.value = item.videoUrl
                    savedPositionMs.value = 0L
                    userPaused.value = false
                    resumePlayback.value = true
                    dialogExpanded.value = false
                    playerViewKey.value += 1
                    showDialog.value = true
                },
            )
        }
        // The indicator shows the real item index, not the virtual page.
        HomeSliderIndicator(
            modifier = Modifier.align(Alignment.BottomCenter),
            total = items.size,
            page = activePageIndex.value,
        )
    }
    if (showDialog.value) {
        // Saves the position, then only pauses; clearing the URL makes dialogMedia null, and the
        // release effect disposes of the player once showDialog is false.
        val onDismiss: () -> Unit = {
            playerState.value.positionMs?.let { savedPositionMs.value = it }
            logger.d { "Closing video of section ${section.id}" }
            (dialogPlayer.value as AndroidVideoPlayer?)?.pause()
            showDialog.value = false
            dialogExpanded.value = false
            resumePlayback.value = false
            dialogUrl.value = null
        }
        val player = dialogPlayer.value
        // Until the player exists, an empty dialog window is still shown so the user can dismiss
        // it.
        if (player == null) {
            Dialog(
                onDismissRequest = onDismiss,
                properties = DialogProperties(
                    usePlatformDefaultWidth = false,
                ),
            ) {}
        } else {
            // The expand toggle saves the position and keeps playback wanted, so the restore and
            // play effects resume the video after switching surfaces.
            VideoDialog(
                item = currentItem,
                player = player,
                playerState = playerState.value,
                isExpanded = isExpandedDialog,
                showBufferingHint = showBufferingHint.value,
                errorText = "مشکل در پخش ویدیو. تلاش مجدد...",
                playerViewKey = playerViewKey.value,
                showError = showErrorToast.value,
                onPausedChange = { userPaused.value = it },
                onDismiss = onDismiss,
                onToggleExpand = {
                    playerState.value.positionMs?.let { savedPositionMs.value = it }
                    resumePlayback.value = true
                    dialogExpanded.value = !dialogExpanded.value
                    playerViewKey.value += 1
                },
            )
        }
    }
}

@Composable
fun VideoDialog(
    item: HomeVideoSliderItem?,
    player: PlayerListener,
    playerState: VideoPlayerState,
    isExpanded: Boolean,
    showBufferingHint: Boolean,
    errorText: String,
    playerViewKey: Int,
    showError: Boolean?,
    onPausedChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    onToggleExpand: () -> Unit,
) {
    // Drops the platform default width so the black box can fill the whole screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            // The core player's surface: inline with its controls, or rotated to fill the screen.
            if (isExpanded) {
                NotFullscreenVideoSurface(player, playerState, onClose = onDismiss, onToggleFullscreen = onToggleExpand, onUserPauseChanged = onPausedChange, seekOffsetMillis = playerViewKey, tapToToggleControls = true)
            } else {
                // In inline mode the surface is centred with 24 dp side padding; both modes share
                // the dismiss, expand and pause callbacks.
                NotVideoSurface(player, playerState, Modifier.align(Alignment.Center).padding(horizontal = 24.dp), title = item?.image, showCloseButton = true, onClose = onDismiss, onToggleFullscreen = onToggleExpand, onUserPauseChanged = onPausedChange, seekOffsetMillis = playerViewKey, tapToToggleControls = true)
            }
            // showError is nullable, and only an explicit true shows the toast.
            VideoErrorToast(
                visible = showError == true,
                text = errorText,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}
