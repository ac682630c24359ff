package com.zalvazo.notapp.core.video.playback

import android.media.Spatializer
import android.os.Handler
import io.appmetrica.analytics.impl.Mn
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.cancel
import m0.x
import p0.k_2
import p0.v_2

internal fun AndroidVideoPlayer.releasePlayer() {
    // Polling stops and the listener is removed first, so no updates reach the state during
    // teardown.
    pendingJob?.cancel()
    player.U(listener)

    // Release the underlying player and its components
    val exoPlayer = player
    val releaseMessage = StringBuilder("Release ")
        .append(Integer.toHexString(System.identityHashCode(exoPlayer)))
        .append(" [AndroidXMedia3/1.5.1] [")
        .append(v_2.e)
        .append("] [")
    val registeredModules = synchronized(x::class.java) { x.b }
    k_2.r("ExoPlayerImpl", releaseMessage.append(registeredModules).append("]").toString())
    exoPlayer.h0()
    exoPlayer.A.e()
    val focusManager = exoPlayer.B
    focusManager.c = null
    focusManager.a()
    focusManager.b(0)

    val internalPlayer = exoPlayer.k
    // Release is requested only while not yet released and the thread is alive; otherwise it
    // counts as released.
    val internalReleased = synchronized(internalPlayer) {
        if (!internalPlayer.C && internalPlayer.k.thread.isAlive) {
            internalPlayer.i.e(7)
            internalPlayer.n0(D0.o(internalPlayer, 3), internalPlayer.v)
            internalPlayer.C
        } else {
            true
        }
    }
    if (!internalReleased) {
        exoPlayer.l.e(10, Mn(22))
    }
    exoPlayer.l.d()
    exoPlayer.i.a.removeCallbacksAndMessages(null)

    val collector = exoPlayer.r
    @Suppress("UNCHECKED_CAST")
    val meterListeners = (exoPlayer.t as H0.h_2).b.b as CopyOnWriteArrayList<H0.c>
    // CopyOnWriteArrayList iterates a snapshot, so removing entries inside the loop is allowed.
    for (meterListener in meterListeners) {
        if (meterListener.b === collector) {
            meterListener.c = true
            meterListeners.remove(meterListener)
        }
    }

    val currentInfo = exoPlayer.z0
    if (currentInfo.p) {
        exoPlayer.z0 = currentInfo.a()
    }
    val idleInfo = exoPlayer.z0.g(1)
    exoPlayer.z0 = idleInfo
    val resetInfo = idleInfo.b(idleInfo.b)
    exoPlayer.z0 = resetInfo
    resetInfo.q = resetInfo.s
    exoPlayer.z0.r = 0L

    val releasingCollector = exoPlayer.r
    val collectorHandler = releasingCollector.h
    k_2.j(collectorHandler)
    collectorHandler.c(A0.h_2(releasingCollector, 23))

    val trackSelector = exoPlayer.h as G0.s_2
    synchronized(trackSelector.c_2) {
        // The spatializer listener and handler are removed together and both fields cleared, so a
        // repeated release skips this block.
        if (v_2.a >= 32) {
            val spatializer = trackSelector.h
            if (spatializer != null) {
                val stateListener = spatializer.d as G0.m?
                if (stateListener != null && spatializer.c != null) {
                    (spatializer.b as Spatializer).removeOnSpatializerStateChangedListener(stateListener)
                    (spatializer.c as Handler).removeCallbacksAndMessages(null)
                    spatializer.c = null
                    spatializer.d = null
                }
            }
        }
    }
    trackSelector.a = null
    trackSelector.b = null

    exoPlayer.V()
    val surface = exoPlayer.X
    // The surface is released once and nulled, so a second release skips it.
    if (surface != null) {
        surface.release()
        exoPlayer.X = null
    }
    exoPlayer.t0_3 = o0.c.b

    source = null
    // Observers get the default state, with no stale source, size or position.
    stateFlow.value = VideoPlayerState()
    logger.d { "release completed" }
    scope.cancel()
}
