/*
 * Prepares state at the start of a drag. It cancels any running drag or fling job, marks dragging,
 * and resets the velocity tracker, the shared timestamp and the smoothed velocities so that each
 * gesture starts a fresh estimate. It then snaps both offsets back inside their bounds, so the
 * deltas applied during the drag start from a valid position.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DragStartHandler(
    private val velocityTracker: VelocityTracker,
    private val lastTimeRef: Ref.LongRef,
    private val velocityX: Ref.FloatRef,
    private val velocityY: Ref.FloatRef,
    private val scope: CoroutineScope,
    private val dragJob: MutableState<Job?>,
    private val flingJob: MutableState<Job?>,
    private val isDragging: MutableState<Boolean>,
    private val xOffset: Animatable<Float, AnimationVector1D>,
    private val minXInside: Float,
    private val maxXInside: Float,
    private val yOffset: Animatable<Float, AnimationVector1D>,
    private val topPaddingPx: Float,
    private val maxY: Float,
) {
    operator fun invoke(offset: Offset) {
        dragJob.value?.cancel()
        flingJob.value?.cancel()
        isDragging.value = true
        velocityTracker.resetTracking()
        // Zero is the value DragChangeHandler checks to skip smoothing on the first change, when
        // no earlier timestamp exists.
        lastTimeRef.element = 0L
        velocityX.element = 0f
        velocityY.element = 0f
        scope.launch {
            val clampedX = xOffset.value.coerceIn(minXInside, maxXInside)
            val clampedY = yOffset.value.coerceIn(topPaddingPx, maxY)
            xOffset.snapTo(clampedX)
            yOffset.snapTo(clampedY)
        }
    }
}
