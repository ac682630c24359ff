package com.zalvazo.notapp.core.video.playback

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The player's state rules: load and play, one muted retry after an audio failure, then the error sticks. */
@RunWith(RobolectricTestRunner::class)
class AndroidVideoPlayerTest {
    @After
    fun stop() {
        stopKoin()
    }

    private fun audioFailure() =
        PlaybackException("audio track", null, PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED)

    @Test
    fun audioFailureRetriesMutedOnceThenEndsInError() {
        val player = AndroidVideoPlayer(RuntimeEnvironment.getApplication(), VideoPlayerConfig(true, false))
        assertEquals(PlaybackStatus.Idle, player.state.value.playbackState)

        player.load(ProgressiveSource("https://cdn.example/clip.mp4"))
        assertEquals(PlaybackStatus.Ready, player.state.value.playbackState)
        assertTrue(player.state.value.isPlaying)
        assertEquals(1f, player.player.volume)
        assertEquals(Player.REPEAT_MODE_OFF, player.player.repeatMode)

        // The first audio failure mutes for good and retries: no error is shown meanwhile.
        val listener = PlaybackListener(player)
        listener.onPlayerError(audioFailure())
        assertEquals(PlaybackStatus.Loading, player.state.value.playbackState)
        assertNull(player.state.value.error)
        assertEquals(0f, player.player.volume)
        player.setMuted(false)
        assertEquals(0f, player.player.volume)

        // A second one is an error, and it stays one whatever the player reports next.
        listener.onPlayerError(audioFailure())
        assertEquals(PlaybackStatus.Error, player.state.value.playbackState)
        assertEquals("ERROR_CODE_AUDIO_TRACK_INIT_FAILED", player.state.value.error!!.code)
        player.play()
        assertEquals(PlaybackStatus.Error, player.state.value.playbackState)

        player.release()
        assertEquals(PlaybackStatus.Idle, player.state.value.playbackState)
        assertFalse(player.state.value.isPlaying)
    }
}
