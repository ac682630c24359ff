/*
 * Calls BotBubbleLoadEffect and PlaybackResumeEffect as plain suspend calls against a real
 * AndroidVideoPlayer under Robolectric. The player holder, visibility, in-flight flag, player
 * state and retry count are passed in as MutableState values. A failure is produced by calling
 * PlaybackListener.onPlayerError directly, and the runTest virtual clock steps through the reload
 * backoff. Assertions read the media3 player's current item and playWhenReady.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.PlaybackException
import co.touchlab.kermit.Logger
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.PlaybackListener
import com.zalvazo.notapp.core.video.playback.PlaybackStatus
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.ProgressiveSource
import com.zalvazo.notapp.core.video.playback.VideoPlayerConfig
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The bot video bubble's player effects: a source is loaded unless the player already holds it in
 * good health, a failed one is loaded again after its retry's backoff, one load at a time; playback
 * resumes on the loaded source unless the user paused it or it failed.
 */
@RunWith(RobolectricTestRunner::class)
class BotVideoEffectsTest {
    private val source = ProgressiveSource("https://cdn.example/bot-intro.mp4")
    /**
     * The config flags are passed by position; the player is released after each test.
     */
    private val player = AndroidVideoPlayer(RuntimeEnvironment.getApplication(), VideoPlayerConfig(false, true))
    private val log = Logger.withTag("BotVideoEffectsTest")

    @After
    fun stop() {
        player.release()
        stopKoin()
    }

    /**
     * URI of the item the player currently holds, or null when nothing has been loaded.
     */
    private fun loadedUrl() = player.player.currentMediaItem?.localConfiguration?.uri?.toString()

    @Test
    fun aFailedSourceIsLoadedAgainAfterItsBackoffAndAHealthyOneIsLeftAlone() = runTest {
        // Effect inputs as states: the holder exposes the player as a PlayerListener, inFlight
        // marks a running load, and attempt is the retry count.
        val holder = mutableStateOf<PlayerListener?>(player)
        val visible = mutableStateOf(true)
        val inFlight = mutableStateOf(false)
        val attempt = mutableStateOf(0)

        // The player holds the source and plays it: nothing to do.
        val healthy = mutableStateOf(VideoPlayerState(source = source, playbackState = PlaybackStatus.Ready))
        BotBubbleLoadEffect(source, log, holder, visible, inFlight, healthy, attempt)
        // The state already reports this source as Ready, so the effect loaded nothing and the
        // player holds no item.
        assertNull(loadedUrl())

        // Failed, on the second retry: the reload waits 2.5 s, a second run meanwhile loads nothing,
        // and the reload clears the failure.
        player.load(source)
        // Fires an error into the player's listener, which moves its state to Error without any
        // network.
        PlaybackListener(player).onPlayerError(PlaybackException("HTTP 404", null, 2004))
        // Kept so the test can tell later whether a load replaced this item.
        val failedItem = player.player.currentMediaItem
        // A copy of the player's state as it is now, in Error.
        val failed = mutableStateOf(player.state.value)
        assertEquals(PlaybackStatus.Error, failed.value.playbackState)
        // The second retry; the comment above puts its backoff at 2.5 s.
        attempt.value = 2
        // Launched so the backoff delay runs on the test scheduler while the test goes on.
        launch { BotBubbleLoadEffect(source, log, holder, visible, inFlight, failed, attempt) }
        advanceTimeBy(2_400)
        // At 2.4 s, short of 2.5 s, the first run is still waiting and has already set inFlight.
        assertTrue(inFlight.value)
        // This second run finds inFlight set and loads nothing, so the item is still the failed
        // one.
        BotBubbleLoadEffect(source, log, holder, visible, inFlight, failed, attempt)
        assertSame(failedItem, player.player.currentMediaItem)
        advanceTimeBy(200)
        // The extra 0.2 s passes 2.5 s, and runCurrent lets the waiting run resume and load.
        runCurrent()
        assertNotSame(failedItem, player.player.currentMediaItem)
        assertFalse(inFlight.value)
        // The reloaded source reaches Ready, so the error state is gone.
        assertEquals(PlaybackStatus.Ready, player.state.value.playbackState)
    }

    @Test
    fun playbackResumesOnTheLoadedSourceUnlessTheUserPausedItOrItFailed() = runTest {
        val holder = mutableStateOf<PlayerListener?>(player)
        val visible = mutableStateOf(true)
        val userPaused = mutableStateOf(true)
        player.load(source)
        // Paused right after loading, so playWhenReady starts false and only the effect can set
        // it.
        player.pause()
        val state = mutableStateOf(VideoPlayerState(source = source, playbackState = PlaybackStatus.Ready))

        PlaybackResumeEffect(source, holder, visible, userPaused, state)
        // The user paused playback, so the effect leaves it paused.
        assertFalse(player.player.playWhenReady)

        userPaused.value = false
        state.value = state.value.copy(playbackState = PlaybackStatus.Error)
        PlaybackResumeEffect(source, holder, visible, userPaused, state)
        // No user pause now, but the state is Error, so there is still no resume.
        assertFalse(player.player.playWhenReady)

        state.value = state.value.copy(playbackState = PlaybackStatus.Ready)
        PlaybackResumeEffect(source, holder, visible, userPaused, state)
        // Same source, not paused by the user and not failed: the effect resumes playback.
        assertTrue(player.player.playWhenReady)
    }
}
