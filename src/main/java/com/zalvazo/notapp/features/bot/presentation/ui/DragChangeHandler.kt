/*
 * Applies each drag movement to the floating bubble. It feeds the pointer position to the velocity
 * tracker and updates a smoothed per-axis velocity held in the shared Ref holders, then consumes
 * the event and moves both offsets by the drag delta within fixed bounds. The shared lastTimeRef
 * must be zeroed before a gesture so that the first change only records a timestamp. The
 * velocities left behind are read when the drag is released.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragChangeHandler(
    private val velocityTracker: VelocityTracker,
    private val lastTimeRef: Ref.LongRef,
    private val velocityX: Ref.FloatRef,
    private val velocityY: Ref.FloatRef,
    private val scope: CoroutineScope,
    private val xOffset: Animatable<Float, AnimationVector1D>,
    private val minXInside: Float,
    private val maxXInside: Float,
    private val yOffset: Animatable<Float, AnimationVector1D>,
    private val topPaddingPx: Float,
    private val maxY: Float,
) {
    operator fun invoke(change: PointerInputChange, offset: Offset) {
        val ts = change.uptimeMillis
        velocityTracker.addPosition(ts, change.position)
        val last = lastTimeRef.element
        if (last != 0L) {
            // Exponentially smoothed velocity in px/s derived from the drag deltas
            val dt = (ts - last).coerceAtLeast(1L).toFloat()
            // Each new sample gets 20% weight. For example, a previous 1000 px/s and a 10 px move
            // over 16 ms (625 px/s) gives 0.8*1000 + 0.2*625 = 925 px/s.
            val alpha = 0.2f
            velocityX.element = velocityX.element * (1f - alpha) + (1000f * (offset.x / dt)) * alpha
            velocityY.element = velocityY.element * (1f - alpha) + (1000f * (offset.y / dt)) * alpha
        }
        lastTimeRef.element = ts
        change.consume()
        scope.launch {
            // The value is read inside the coroutine, so each delta is added to the latest snapped
            // position, and x stays in [minXInside, maxXInside] and y stays in [topPaddingPx,
            // maxY].
            val nextX = (xOffset.value + offset.x).coerceIn(minXInside, maxXInside)
            val nextY = (yOffset.value + offset.y).coerceIn(topPaddingPx, maxY)
            xOffset.snapTo(nextX)
            yOffset.snapTo(nextY)
        }
    }
}
