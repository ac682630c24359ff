/*
 * Decides what happens when a drag is released. It takes the stronger of the tracker's velocity
 * and the smoothed velocity built up during the drag. Above 600 px/s it hands off to
 * edgeSnapAnimation in a job stored in flingJob so that a later drag can cancel it. Otherwise it
 * docks the bubble on the nearer horizontal edge with a spring and calls restartAutoReturn.
 * isDragging is cleared first, before either path runs.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DragEndHandler(
    private val velocityTracker: VelocityTracker,
    private val velocityX: Ref.FloatRef,
    private val velocityY: Ref.FloatRef,
    private val xOffset: Animatable<Float, AnimationVector1D>,
    private val leftEdgeX: Float,
    private val rightEdgeX: Float,
    private val density: Density,
    private val widthPx: Float,
    private val heightPx: Float,
    private val scope: CoroutineScope,
    private val isDragging: MutableState<Boolean>,
    private val edge: MutableState<BubbleEdge>,
    private val flingJob: MutableState<Job?>,
    private val yOffset: Animatable<Float, AnimationVector1D>,
    private val topPaddingPx: Float,
    private val maxY: Float,
    private val hasUserPosition: MutableState<Boolean>,
    private val positionInitialized: MutableState<Boolean>,
    private val defaultX: Float,
    private val edgeState: State<BubbleEdge>,
) {
    operator fun invoke() {
        isDragging.value = false
        val tracked = velocityTracker.calculateVelocity()
        val trackedMag = hypot(tracked.x, tracked.y)
        // This is the magnitude of the smoothed velocity that the change handler accumulated in
        // the shared Ref holders.
        val emaMag = hypot(velocityX.element, velocityY.element)
        // Use whichever velocity estimate is stronger
        val vx = (if (emaMag > trackedMag) velocityX.element else tracked.x).toFloat()
        val vy = (if (emaMag > trackedMag) velocityY.element else tracked.y).toFloat()
        val speed = hypot(vx, vy)
        // These are distances to the two docking positions. Only the smaller one is used, to
        // detect a release that sits right at an edge.
        val distLeft = abs(xOffset.value - leftEdgeX)
        val distRight = abs(xOffset.value - rightEdgeX)
        val minEdgeDistance = min(distLeft, distRight)
        val flingThreshold = 600f
        if (speed > flingThreshold) {
            // A slow horizontal release right at an edge still gets pushed away from it
            val triggerThreshold = with(density) { 6.dp.toPx() }
            // For example, with vx = 100 px/s and the bubble 2 px from an edge, finalVx becomes
            // +800 if edge is still Left, pushing right, or -800 otherwise. vy is kept unchanged.
            // edge.value here is the edge from before this release.
            val finalVx = if (abs(vx) < 200f && minEdgeDistance < triggerThreshold) {
                if (edge.value == BubbleEdge.Left) 800f else -800f
            } else vx
            // Cancelling the previous fling first keeps two fling jobs from animating the same
            // Animatables.
            flingJob.value?.cancel()
            flingJob.value = scope.launch {
                edgeSnapAnimation(
                    finalVx,
                    vy,
                    xOffset,
                    yOffset,
                    leftEdgeX,
                    rightEdgeX,
                    topPaddingPx,
                    maxY,
                    widthPx,
                    heightPx,
                    edge,
                    hasUserPosition,
                    scope,
                    positionInitialized,
                    defaultX,
                    isDragging,
                    edgeState
                )
            }
        } else {
            // The half-width added on both sides cancels out, so this compares xOffset with the
            // midpoint of the edges. For example, with leftEdgeX 0, rightEdgeX 900 and widthPx
            // 100, screenCenter is 550, and a bubble at x 400 (center 450) docks Left at 0.
            val center = xOffset.value + widthPx / 2f
            val screenCenter = (leftEdgeX + rightEdgeX) / 2f + widthPx / 2f
            val newEdge = if (center < screenCenter) BubbleEdge.Left else BubbleEdge.Right
            edge.value = newEdge
            // Marking the position as user-chosen stops positionInitCoroutine from resetting it to
            // the default edge and coordinates.
            hasUserPosition.value = true
            val targetX = if (newEdge == BubbleEdge.Left) leftEdgeX else rightEdgeX
            scope.launch {
                val spec = spring<Float>(dampingRatio = 0.8f, stiffness = 420f)
                // The y clamp runs only after the x spring finishes, because both animations run
                // one after the other in the same coroutine.
                xOffset.animateTo(targetX, animationSpec = spec)
                val clampedY = yOffset.value.coerceIn(topPaddingPx, maxY)
                yOffset.animateTo(clampedY, animationSpec = spec)
            }
            // launch returns at once, so this call happens while the spring is still running, not
            // after it.
            restartAutoReturn(
                leftEdgeX,
                rightEdgeX,
                defaultX,
                xOffset,
                yOffset,
                positionInitialized,
                isDragging,
                hasUserPosition,
                edge,
                edgeState,
                scope
            )
        }
    }
}
