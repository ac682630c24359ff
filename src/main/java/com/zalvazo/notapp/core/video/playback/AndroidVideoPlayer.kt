/*
 * Wraps a media3 ExoPlayer bound to the main looper and publishes its status as a read-only
 * StateFlow of VideoPlayerState. The public commands record intent synchronously where needed,
 * then go through dispatch onto a main-thread coroutine scope. There each waits for the init job,
 * is dropped once release has run, calls the player and re-derives status through updateState.
 * Muting changes both the player volume and the track selector parameters. release cancels the
 * init and polling jobs, detaches the listener, frees the player and leaves an Idle state that
 * keeps the last source.
 */
package com.zalvazo.notapp.core.video.playback

import android.content.Context
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.di.AppComponents
import app.logging.LogLevel
import app.logging.TaggedLogConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class AndroidVideoPlayer(
    context: Context,
    internal val config: VideoPlayerConfig,
) : PlayerListener {

    internal val logger = TaggedLogConfig(AppComponents.DefaultLogger.config, "ExoPlayer")
    /**
     * Kept as a field so applyVolume can rewrite its parameters after the player is built.
     */
    private val trackSelector = DefaultTrackSelector(context.applicationContext)
    @JvmField
    val player: ExoPlayer = run {
        // Builder steps: track selector, main looper, then build.
        val mainLooper = Looper.getMainLooper()
        // Because the player lives on the main looper, it must be called from the main thread,
        // which the scope's dispatcher provides.
        ExoPlayer.Builder(context.applicationContext)
            .setTrackSelector(trackSelector)
            .setLooper(mainLooper)
            .build()
    }
    /**
     * SupervisorJob keeps one failing command from cancelling the scope and every later command;
     * Main.immediate runs a launch inline when already on the main thread.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    internal val stateFlow = MutableStateFlow(VideoPlayerState())
    val state: StateFlow<VideoPlayerState> = stateFlow.asStateFlow()

    /**
     * Every dispatched command and release join this first, so no command reaches the player
     * before setup finishes.
     */
    internal val initJob: Job
    internal var pollingJob: Job? = null
    /**
     * Set synchronously in release so that queued commands, checked after their join, return
     * without touching the freed player.
     */
    internal var released = false
    internal var source: PlayerSource? = null
    /**
     * Read only inside setMuted, so a change takes effect at the next setMuted call.
     */
    var forceMuted = false
    /**
     * Updated before the volume change is dispatched, so repeated calls compare against the latest
     * request.
     */
    internal var muted = false
    internal val listener = PlaybackListener(this)

    init {
        // The level check comes before the message is built, so the string interpolation is
        // skipped when Debug is filtered out.
        if (logger.config.level <= LogLevel.Debug) {
            logger.processLog(
                LogLevel.Debug,
                logger.tag,
                "AndroidVideoPlayer init autoPlay=${config.autoPlay} loop=${config.loop} muted=$muted",
                null
            )
        }
        initJob = scope.launch {
            // Attaches the listener, applies volume and repeat mode, and starts polling the position.
            initPlayer()
            player.playWhenReady = config.autoPlay
            updateState(player.playbackState)
        }
    }

    fun load(source: PlayerSource) {
        // Assigned before dispatch so that mapPlaybackState and the log lines already see the new
        // source.
        this.source = source
        if (logger.config.level <= LogLevel.Debug) {
            logger.processLog(LogLevel.Debug, logger.tag, "load requested url=${source.sourceUrl}", null)
        }
        dispatch {
                // The state names the source from now on, and an earlier error no longer holds.
                stateFlow.update { it.copy(source = source, error = null) }
                player.setMediaItem(MediaItemFactory.from(source))
                player.prepare()
                // Each load resets playWhenReady from config, overriding an earlier play or pause.
                player.playWhenReady = config.autoPlay
                updateState(player.playbackState)
        }
    }

    fun play() {
        if (logger.config.level <= LogLevel.Debug) {
            logger.processLog(LogLevel.Debug, logger.tag, "play requested source=${source?.sourceUrl}", null)
        }
        dispatch {
            player.play()
            updateState(player.playbackState)
        }
    }

    fun pause() {
        if (logger.config.level <= LogLevel.Debug) {
            logger.processLog(LogLevel.Debug, logger.tag, "pause requested source=${source?.sourceUrl}", null)
        }
        dispatch {
            player.pause()
            updateState(player.playbackState)
        }
    }

    fun seekTo(positionMs: Long) {
        if (logger.config.level <= LogLevel.Debug) {
            logger.processLog(LogLevel.Debug, logger.tag, "seekTo requested position=$positionMs", null)
        }
        dispatch {
            player.seekTo(positionMs)
            updateState(player.playbackState)
        }
    }

    fun setMuted(mute: Boolean) {
        // A forced mute overrides the requested value.
        val target = mute || forceMuted
        // Example: with forceMuted true and muted already true, setMuted(false) gives a target of
        // true and returns here without dispatching.
        if (muted == target) {
            return
        }
        muted = target
        if (logger.config.level <= LogLevel.Debug) {
            logger.processLog(LogLevel.Debug, logger.tag, "setMuted requested target=$target", null)
        }
        dispatch {
            applyVolume(target)
            updateState(player.playbackState)
        }
    }

    fun release() {
        // Repeated calls return here, so the teardown runs only once.
        if (released) return
        released = true
        if (logger.config.level <= LogLevel.Debug) {
            logger.processLog(LogLevel.Debug, logger.tag, "release requested", null)
        }
        // Launched directly rather than through dispatch, which would skip the block now that
        // released is true.
        scope.launch {
            // Cancelling init first stops it from attaching the listener after the listener has
            // been removed.
            initJob.cancelAndJoin()
            pollingJob?.cancelAndJoin()
            player.removeListener(listener)
            player.release()
            // A fresh state drops positions, sizes and any error, keeping only the source.
            stateFlow.value = VideoPlayerState(
                source = source,
                playbackState = PlaybackStatus.Idle,
                isPlaying = false
            )
        }
    }

    internal fun updateState(playbackState: Int) {
        // Only the status and isPlaying change; positions and error keep their stored values.
        val next = stateFlow.updateAndGet {
            it.copy(
                playbackState = mapPlaybackState(playbackState, it.error),
                isPlaying = player.isPlaying,
            )
        }
        if (logger.config.level <= LogLevel.Verbose) {
            logger.processLog(
                LogLevel.Verbose,
                logger.tag,
                "state=${next.playbackState} isPlaying=${next.isPlaying} pos=${next.positionMs}/${next.durationMs} buffered=${next.bufferedPositionMs}",
                null
            )
        }
    }

    internal fun applyVolume(mute: Boolean) {
        // With the only inputs being 0f and 1f, the clamp leaves the value as it is.
        val volume = if (mute) 0f else 1f
        val clampedVolume = volume.coerceIn(0f, 1f)
        // Skips the player write when the volume already matches.
        if (player.volume != clampedVolume) {
            player.volume = clampedVolume
        }
        // Renderer 1 stays disabled while muted.
        val builder = trackSelector.parameters.buildUpon()
        if (trackSelector.parameters.getRendererDisabled(1) != mute) {
            builder.setRendererDisabled(1, mute)
        }
        // The parameters are set again on every call, even when neither flag changed.
        trackSelector.setParameters(builder.build())
    }

    internal fun mapPlaybackState(playbackState: Int, currentError: PlaybackError?): PlaybackStatus {
        // A stored error wins over any player state until load clears it.
        if (currentError != null) return PlaybackStatus.Error
        return when (playbackState) {
            // STATE_IDLE maps to Loading once a source has been set, e.g. right after load, and to
            // Idle before.
            Player.STATE_IDLE -> if (source == null) PlaybackStatus.Idle else PlaybackStatus.Loading
            Player.STATE_BUFFERING -> PlaybackStatus.Buffering
            Player.STATE_READY -> PlaybackStatus.Ready
            Player.STATE_ENDED -> PlaybackStatus.Ended
            else -> PlaybackStatus.Idle
        }
    }

    private fun dispatch(block: () -> Unit) {
        // Returns at once; the block runs later, in launch order, on the main thread.
        scope.launch {
            initJob.join()
            // Checked after the join because release may have run while this command was waiting.
            if (released) return@launch
            block()
        }
    }

    /**
     * Gives readable names for log lines, e.g. an unrecognised value 7 becomes "UNKNOWN(7)".
     */
    internal fun stateName(state: Int): String {
        return when (state) {
            Player.STATE_IDLE -> "IDLE"
            Player.STATE_BUFFERING -> "BUFFERING"
            Player.STATE_READY -> "READY"
            Player.STATE_ENDED -> "ENDED"
            else -> "UNKNOWN($state)"
        }
    }
}
