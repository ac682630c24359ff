/*
 * Exercises NotVideoControlOverlay, NotVideoSurface and VideoPlayerHost under Robolectric with a
 * real AndroidVideoPlayer. The overlay and the surface take a VideoPlayerState that the test sets
 * directly, so control visibility and the slider follow that state and not the player. Clicks and
 * seeks act on the player, and their effects are read after idling the main looper. The host test
 * instead lets VideoPlayerHost build its own player, caught through its callback, and changes the
 * source and the shown flag to check loading, pausing, the placeholder and release.
 */
package com.zalvazo.notapp.core.video.playback.ui

import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.unit.dp
import androidx.media3.common.PlaybackException
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.HlsSource
import com.zalvazo.notapp.core.video.playback.PlaybackListener
import com.zalvazo.notapp.core.video.playback.PlaybackStatus
import com.zalvazo.notapp.core.video.playback.PlayerSource
import com.zalvazo.notapp.core.video.playback.ProgressiveSource
import com.zalvazo.notapp.core.video.playback.VideoPlayerConfig
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The player host and its controls: the host loads each new source once and draws the video only
 * while there is one without an error; the controls hide while playing, toggle play/pause, show and
 * seek the played share, and offer fullscreen for wide video.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class VideoPlayerUiTest {
    private val source = ProgressiveSource("https://cdn.example/intro.mp4")
    /**
     * Player used by the overlay and surface tests. The host test uses the player the host builds,
     * but this one is still released after each test.
     */
    private val player = AndroidVideoPlayer(RuntimeEnvironment.getApplication(), VideoPlayerConfig(false, false))

    // The test's composition runs on Swing's thread; the player's calls run on the main looper.
    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Matches nodes that offer the SetProgress action, which is the seek slider.
     */
    private val hasSetProgress = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)

    @After
    fun stop() {
        player.release()
        stopKoin()
    }

    @Test
    fun controlsHideThreeSecondsIntoPlaybackStayWhilePausedAndATapBringsThemBack() = runComposeUiTest {
        // With the clock driven by hand, the 3 s hide timer moves only with advanceTimeBy.
        mainClock.autoAdvance = false
        var state by mutableStateOf(VideoPlayerState(source = source, isPlaying = true))
        setContent {
            Box(Modifier.size(320.dp, 180.dp)) {
                // Only the state, the player and the sixth argument, the pause callback, change
                // between these tests.
                NotVideoControlOverlay(state, player, RoundedCornerShape(0.dp), false, false, {}, 0, false, {}, {})
            }
        }
        mainClock.advanceTimeBy(2_500)
        // At 2.5 s into playback the controls still show: one clickable node, the centre button.
        onAllNodes(hasClickAction()).assertCountEquals(1)
        mainClock.advanceTimeBy(1_500)
        // At 4 s, past the 3 s timer, no clickable node is left.
        onAllNodes(hasClickAction()).assertCountEquals(0)

        // A tap on the hidden controls shows them and starts the timer again.
        onRoot().performTouchInput { click(center) }
        // The tap restarted the timer, so 2.5 s later the button is still there.
        mainClock.advanceTimeBy(2_500)
        onAllNodes(hasClickAction()).assertCountEquals(1)
        mainClock.advanceTimeBy(1_500)
        onAllNodes(hasClickAction()).assertCountEquals(0)

        // Pausing brings them back for good.
        state = state.copy(isPlaying = false)
        // Ten seconds later the controls are still there, because no timer runs while playback is
        // paused.
        mainClock.advanceTimeBy(10_000)
        onAllNodes(hasClickAction()).assertCountEquals(1)
    }

    @Test
    fun theCentreButtonPausesWhatPlaysAndPlaysWhatIsPaused() = runComposeUiTest {
        val pauses = mutableListOf<Boolean>()
        var state by mutableStateOf(VideoPlayerState(source = source, isPlaying = false))
        // Loaded before composing, so play and pause act on a real item.
        player.load(source)
        setContent {
            Box(Modifier.size(320.dp, 180.dp)) {
                NotVideoControlOverlay(state, player, RoundedCornerShape(0.dp), false, false, { pauses += it }, 0, false, {}, {})
            }
        }
        onNode(hasClickAction()).performClick()
        idleMain()
        assertTrue(player.player.playWhenReady)
        // With isPlaying false the button plays: playWhenReady turns true, and the callback gets
        // false.
        assertEquals(listOf(false), pauses)

        // The state is flipped by hand, because the overlay goes by this state and not by the
        // player.
        state = state.copy(isPlaying = true)
        onNode(hasClickAction()).performClick()
        idleMain()
        assertFalse(player.player.playWhenReady)
        // Now the button pauses, and the callback gets true.
        assertEquals(listOf(false, true), pauses)
    }

    @Test
    fun theSliderShowsThePlayedShareAndSeeksToTheDraggedShare() = runComposeUiTest {
        // 30,000 ms of 120,000 ms gives a progress of 0.25.
        var state by mutableStateOf(VideoPlayerState(source = source, positionMs = 30_000, durationMs = 120_000))
        player.load(source)
        setContent {
            Box(Modifier.size(320.dp, 180.dp)) {
                NotVideoControlOverlay(state, player, RoundedCornerShape(0.dp), false, false, {}, 0, false, {}, {})
            }
        }
        onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.25f, 0f..1f))).assertExists()
        state = state.copy(positionMs = 90_000)
        // 90,000 of 120,000 gives 0.75.
        onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.75f, 0f..1f))).assertExists()

        onNode(hasSetProgress).performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        idleMain()
        // A share of 0.5 seeks to half of 120,000 ms, which is 60,000.
        assertEquals(60_000L, player.player.currentPosition)

        // With no known duration there is nothing to show progress against.
        state = state.copy(durationMs = 0)
        onAllNodes(hasSetProgress).assertCountEquals(0)
    }

    @Test
    fun aWideVideoOffersFullscreenAndATallOneIsTurnedInstead() = runComposeUiTest {
        var fullscreenRequests = 0
        // 1920 by 1080 is wider than it is tall.
        var state by mutableStateOf(VideoPlayerState(source = source, videoWidth = 1920, videoHeight = 1080))
        setContent {
            // Supplies the Robolectric application as LocalContext for the surface.
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                Box(Modifier.size(360.dp, 640.dp)) {
                    NotVideoSurface(
                        player = player,
                        playerState = state,
                        showCloseButton = false,
                        onToggleFullscreen = { fullscreenRequests++ },
                        onUserPauseChanged = {},
                        seekOffsetMillis = 0,
                        tapToToggleControls = false,
                    )
                }
            }
        }
        // The fullscreen button sits in the top row, above the centre play button.
        val buttons = onAllNodes(hasClickAction())
        // Two clickable nodes: the fullscreen button and the centre play button.
        buttons.assertCountEquals(2)
        // minBy over the nodes' top edges gives the index of the highest button.
        buttons[buttons.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.top }.index].performClick()
        assertEquals(1, fullscreenRequests)

        state = state.copy(videoWidth = 1080, videoHeight = 1920)
        // With a tall video only the centre button remains.
        onAllNodes(hasClickAction()).assertCountEquals(1)
    }

    @Test
    fun theHostLoadsEachNewSourceOnceShowsItUnlessFailedAndReleasesItsPlayer() = runComposeUiTest {
        val other = HlsSource("https://cdn.example/live.m3u8")
        var current by mutableStateOf<PlayerSource?>(source)
        var shown by mutableStateOf(true)
        // Set from the host's callback, so the test can reach the player the host built.
        var hosted: AndroidVideoPlayer? = null
        setContent {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                if (shown) {
                    VideoPlayerHost(current, Modifier.size(160.dp, 90.dp), VideoPlayerConfig(true, false)) { _, player ->
                        hosted = player as AndroidVideoPlayer
                    }
                }
            }
        }
        // Lets composition settle, runs the player's work on the main looper, then lets
        // composition react to the player's new state.
        fun settle() { waitForIdle(); idleMain(); waitForIdle() }
        // The pixel at (80, 45) of a root screenshot, half the box's 160 by 90 size.
        fun centre() = onRoot().captureToImage().toPixelMap()[80, 45]
        settle()
        val player = hosted!!
        val item = player.player.currentMediaItem
        assertEquals(source.url, item?.localConfiguration?.uri.toString())
        assertTrue(player.state.value.isPlaying)
        // Black in the middle shows that the video surface is drawn.
        assertEquals(Color.Black, centre())

        // An equal source is not loaded again; no source pauses; a new one is loaded.
        current = ProgressiveSource(source.url)
        settle()
        // An equal source by URL keeps the very same media item.
        assertSame(item, player.player.currentMediaItem)
        current = null
        settle()
        // A null source pauses the player without unloading the item.
        assertFalse(player.player.playWhenReady)
        current = other
        settle()
        // The HLS source replaces the earlier item.
        assertEquals(other.url, player.player.currentMediaItem?.localConfiguration?.uri.toString())

        // A failed source gives way to the placeholder.
        PlaybackListener(player).onPlayerError(PlaybackException("HTTP 404", null, 2004))
        settle()
        // After the error the middle is no longer black, because the placeholder is drawn instead
        // of the video.
        assertNotEquals(Color.Black, centre())

        shown = false
        settle()
        // Removing the host from composition releases its player: the state is Idle and nothing
        // plays.
        assertEquals(PlaybackStatus.Idle, player.state.value.playbackState)
        assertFalse(player.player.isPlaying)
    }
}
