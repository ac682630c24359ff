package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.runtime.mutableStateOf
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The controls timer: a reset shows the controls, and only its own timer hides them, 3 s on, while playing. */
class ControlsTimerPlainTest {
    @Test
    fun aResetShowsTheControlsAndOnlyTheLatestTimerHidesThemWhilePlaying() = runTest {
        val visible = mutableStateOf(false)
        val hideJob = mutableStateOf<Job?>(null)
        val playing = VideoPlayerState(isPlaying = true)

        resetControlsTimer(visible, hideJob, playing, this)
        assertTrue(visible.value)
        advanceTimeBy(2_000)
        resetControlsTimer(visible, hideJob, playing, this)
        advanceTimeBy(2_000)
        runCurrent()
        // The first timer was dropped, and its end did not clear the newer one.
        assertTrue(visible.value)
        assertNotNull(hideJob.value)
        advanceTimeBy(1_100)
        runCurrent()
        assertFalse(visible.value)
        assertNull(hideJob.value)

        // Paused playback shows them with no timer.
        resetControlsTimer(visible, hideJob, VideoPlayerState(isPlaying = false), this)
        advanceTimeBy(10_000)
        assertTrue(visible.value)
        assertNull(hideJob.value)
    }
}
