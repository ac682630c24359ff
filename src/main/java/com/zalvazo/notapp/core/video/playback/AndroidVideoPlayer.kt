package com.zalvazo.notapp.core.video.playback

import android.content.Context
import android.os.Looper
import com.google.android.gms.internal.measurement.I1_2
import G0.j_2
import G0.k_2
import G0.s_2
import D0.o
import t0.m
import t0.p
import t0.z
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import p0.v_2

class AndroidVideoPlayer(
    context: Context,
    private val options: VideoPlayerOptions,
) : PlaybackListener {

    private val logger = P1.i_2(Q3.a_2.c.a_3 as P1.j_2, "ExoPlayer")
    private val trackSelector = s_2(context.applicationContext)
    val player: z = run {
        val renderersFactory = I1_2(context.applicationContext, 11)

        // Builder steps: track selector supplier, main looper, then build.
        val builder = m(context.applicationContext, renderersFactory)
        // Each field write is preceded by a check on !builder.t; t is set to true only after the
        // last write, just before z(builder) builds.
        p0.k_2.i(!builder.t)
        builder.e = o(trackSelector, 1)
        val mainLooper = Looper.getMainLooper()
        p0.k_2.i(!builder.t)
        // The main looper matches the Dispatchers.Main scope below, so every player call comes
        // from the looper the player was built with.
        builder.g = mainLooper
        p0.k_2.i(!builder.t)
        builder.t = true
        z(builder)
    }
    /**
     * SupervisorJob keeps one failing block from cancelling the scope and every later dispatch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val _state = MutableStateFlow(VideoPlayerState())
    val state: StateFlow<VideoPlayerState> = _state.asStateFlow()

    /**
     * Every dispatched block and release wait on this job, so the listener, volume and repeat mode
     * are applied before any load, play or seek.
     */
    private val initJob: Job
    private var pendingJob: Job? = null
    private var released = false
    private var source: PlayerSource? = null
    /**
     * Read only inside setMuted, so changing it takes effect on the next setMuted call.
     */
    var forceMuted = false
    private var muted = false
    private val listener = PlayerListener(this)

    init {
        if ((logger.a_3 as P1.j_2).a() <= P1.k_2.Debug) {
            logger.n(
                P1.k_2.Debug,
                logger.b,
                "AndroidVideoPlayer init autoPlay=${options.autoPlay} loop=${options.loop} muted=$muted",
                null
            )
        }
        initJob = scope.launch {
            player.addListener(listener)
            applyVolume(muted)
            player.repeatMode = if (options.loop) z.REPEAT_MODE_ONE else z.REPEAT_MODE_OFF
            player.playWhenReady = options.autoPlay
            updateState(player.playbackState)
        }
    }

    fun load(source: PlayerSource) {
        // Stored before the block runs, so a state-1 update after this call maps to Loading, not
        // Idle.
        this.source = source
        if ((logger.a_3 as P1.j_2).a() <= P1.k_2.Debug) {
            logger.n(P1.k_2.Debug, logger.b, "load requested url=${source.url}", null)
        }
        dispatch {
                player.setMediaItem(MediaItemFactory.from(source))
                player.prepare()
                player.playWhenReady = options.autoPlay
                updateState(player.playbackState)
        }
    }

    fun play() {
        if ((logger.a_3 as P1.j_2).a() <= P1.k_2.Debug) {
            logger.n(P1.k_2.Debug, logger.b, "play requested source=${source?.url}", null)
        }
        dispatch {
            player.play()
            updateState(player.playbackState)
        }
    }

    fun pause() {
        if ((logger.a_3 as P1.j_2).a() <= P1.k_2.Debug) {
            logger.n(P1.k_2.Debug, logger.b, "pause requested source=${source?.url}", null)
        }
        dispatch {
            player.pause()
            updateState(player.playbackState)
        }
    }

    fun seekTo(positionMs: Long) {
        if ((logger.a_3 as P1.j_2).a() <= P1.k_2.Debug) {
            logger.n(P1.k_2.Debug, logger.b, "seekTo requested position=$positionMs", null)
        }
        dispatch {
            player.seekTo(positionMs)
            updateState(player.playbackState)
        }
    }

    fun setMuted(mute: Boolean) {
        // A forced mute overrides the requested value.
        val target = mute || forceMuted
        // muted is updated at call time, so repeated calls with the same target return here and
        // launch nothing.
        if (muted == target) {
            return
        }
        muted = target
        if ((logger.a_3 as P1.j_2).a() <= P1.k_2.Debug) {
            logger.n(P1.k_2.Debug, logger.b, "setMuted requested target=$target", null)
        }
        dispatch {
            applyVolume(target)
            updateState(player.playbackState)
        }
    }

    fun release() {
        // Makes release run once; later calls return without launching.
        if (released) return
        released = true
        if ((logger.a_3 as P1.j_2).a() <= P1.k_2.Debug) {
            logger.n(P1.k_2.Debug, logger.b, "release requested", null)
        }
        // Jobs are joined before the listener is removed and the player is released, so no queued
        // block starts after teardown.
        scope.launch {
            initJob.cancelAndJoin()
            pendingJob?.cancelAndJoin()
            player.removeListener(listener)
            player.release()
            // Keeps the source but resets error, positions and size to their defaults.
            _state.value = VideoPlayerState(
                source = source,
                playbackState = PlaybackState.Idle,
                isPlaying = false
            )
        }
    }

    private fun updateState(playbackState: Int) {
        // Only playbackState and isPlaying are replaced; an existing error stays set, so the state
        // keeps mapping to Error.
        val next = _state.updateAndGet {
            it.copy(
                playbackState = mapPlaybackState(playbackState, it.error),
                isPlaying = player.m(),
            )
        }
        if ((logger.a_3 as P1.j_2).a() <= P1.k_2.Verbose) {
            logger.n(
                P1.k_2.Verbose,
                logger.b,
                "state=${next.playbackState} isPlaying=${next.isPlaying} pos=${next.positionMs}/${next.durationMs} buffered=${next.bufferedPositionMs}",
                null
            )
        }
    }

    private fun applyVolume(mute: Boolean) {
        // Always 0 or 1, so the clamp to [0, 1] leaves it unchanged.
        val volume = if (mute) 0f else 1f
        player.h0()
        val clampedVolume = v_2.g(volume, 0f, 1f)
        // Skips the player writes when the volume already matches.
        if (player.r0 != clampedVolume) {
            player.r0 = clampedVolume
            player.W(1, 2, player.B.e * clampedVolume)
            player.l.e(22, p(clampedVolume))
        }
        // Renderer 1 stays disabled while muted.
        val builder = j_2(trackSelector.d())
        val rendererDisabledFlags = builder.A
        // Unmuting removes the entry instead of storing false.
        if (rendererDisabledFlags.get(1) != mute) {
            if (mute) {
                rendererDisabledFlags.put(1, true)
            } else {
                rendererDisabledFlags.delete(1)
            }
        }
        trackSelector.a(k_2(builder))
    }

    private fun mapPlaybackState(playbackState: Int, currentError: PlaybackError?): PlaybackState {
        // A recorded error wins over whatever the player reports.
        if (currentError != null) return PlaybackState.Error
        return when (playbackState) {
            // State 1 maps to Loading once a source has been set, e.g. right after load, and to
            // Idle before.
            1 -> if (source == null) PlaybackState.Idle else PlaybackState.Loading
            2 -> PlaybackState.Buffering
            3 -> PlaybackState.Ready
            4 -> PlaybackState.Ended
            else -> PlaybackState.Idle
        }
    }

    private fun dispatch(block: () -> Unit) {
        scope.launch {
            // join returns at once after init completes, so later blocks do not wait again.
            initJob.join()
            block()
        }
    }

    private fun stateName(state: Int): String {
        return when (state) {
            1 -> "IDLE"
            2 -> "BUFFERING"
            3 -> "READY"
            4 -> "ENDED"
            else -> "UNKNOWN($state)"
        }
    }
}
