/*
 * Runs block only after initJob finishes, and checks released both before and after the wait
 * because a release can happen while the call is suspended.
 */
package com.zalvazo.notapp.core.video.playback

internal suspend fun AndroidVideoPlayer.runOnPlayerThread(block: () -> Unit) {
    if (released) {
        logger.v { "runOnPlayerThread skipped: released" }
        return
    }

    initJob.join()
    if (released) {
        logger.v { "runOnPlayerThread skipped after init: released" }
        return
    }

    block()
}
