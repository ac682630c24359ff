/*
 * Moves the released bubble frame by frame using its release velocity: friction slows it and it
 * bounces off the bounds. It then springs it to the nearer side edge and hands off to
 * restartAutoReturn.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.math.hypot

// ─── Физика залипания к краю ─────────────────────────────────────────────────

internal suspend fun edgeSnapAnimation(initialVx: Float, initialVy: Float, xOffset: Animatable<Float, AnimationVector1D>, yOffset: Animatable<Float, AnimationVector1D>, leftEdgeX: Float, rightEdgeX: Float, topPaddingPx: Float, maxY: Float, bubbleSizePx: Float, widthPx: Float, edge: MutableState<BubbleEdge>, hasUserPosition: MutableState<Boolean>, scope: CoroutineScope, autoReturnJob: MutableState<Job?>, defaultY: Float, isDragging: MutableState<Boolean>, isExpandedState: State<Boolean>) {
    // Release speed is boosted by 1.2 and capped at 4200 px/s. For example, 5000 gives 6000, which
    // is capped to 4200.
    var vx = (initialVx * 1.2f).coerceIn(-4200f, 4200f)
    var vy = (initialVy * 1.2f).coerceIn(-4200f, 4200f)
    val bounceDamping = 0.85f
    val frictionPerFrame = 0.97f
    val stopVelocity = 55f

    var lastFrameNanos = 0L
    while (true) {
        val frame = withFrameNanos { it }
        // The first frame only records a timestamp, since there is no earlier frame to measure
        // from.
        if (lastFrameNanos == 0L) {
            lastFrameNanos = frame
            continue
        }
        // Frame time is converted from nanoseconds to seconds. A 100 ms stall is treated as 50 ms,
        // so one late frame cannot fling the bubble far.
        val rawDelta = (frame - lastFrameNanos) / 1_000_000_000f
        // Шаг времени ограничен 50 мс
        val delta = if (rawDelta > 0.05f) 0.05f else rawDelta

        var x = xOffset.value + vx * delta
        var y = yOffset.value + vy * delta

        // An overshoot is mirrored back inside the bound. For example, with leftEdgeX 32 and x 20
        // the result is 44, and speed is flipped and cut to 85%.
        if (x < leftEdgeX) { x = leftEdgeX - x + leftEdgeX; vx = -vx * bounceDamping }
        else if (x > rightEdgeX) { vx = -vx * bounceDamping; x = rightEdgeX - (x - rightEdgeX) }
        if (y < topPaddingPx) { y = topPaddingPx - y + topPaddingPx; vy = -vy * bounceDamping }
        else if (y > maxY) { vy = -vy * bounceDamping; y = maxY - (y - maxY) }

        xOffset.snapTo(x)
        yOffset.snapTo(y)
        lastFrameNanos = frame

        // Friction is applied per frame, not per second. From 4200 it takes about 142 frames to
        // fall below 55.
        vx *= frictionPerFrame
        vy *= frictionPerFrame

        // The loop ends once the combined x/y speed drops under 55 px/s.
        if (hypot(vx.toDouble(), vy.toDouble()).toFloat() < stopVelocity) break
    }

    // Определяем ближайший край
    val currentX = xOffset.value
    // The bubble's centre picks the side. For example, x 400 with a 150 px bubble gives a centre
    // of 475, which is less than 540 on a 1080 px width, so it goes Left.
    val finalEdge = if (currentX + bubbleSizePx / 2 < widthPx / 2) BubbleEdge.Left else BubbleEdge.Right
    edge.value = finalEdge
    hasUserPosition.value = true

    // Анимируем к краю с пружиной
    val targetX = when (finalEdge) {
        BubbleEdge.Left -> leftEdgeX
        BubbleEdge.Right -> rightEdgeX
    }

    // The spring runs x first and then y.
    xOffset.animateTo(
        targetValue = targetX,
        animationSpec = spring(dampingRatio = 0.80f, stiffness = 420f),
    )
    // The final y is clamped to the vertical bounds.
    val targetY = yOffset.value.coerceIn(topPaddingPx, maxY)
    yOffset.animateTo(
        targetValue = targetY,
        animationSpec = spring(dampingRatio = 0.80f, stiffness = 420f),
    )

    // Перезапустить таймер авто-возврата к дефолтной позиции
    restartAutoReturn(leftEdgeX, rightEdgeX, defaultY, xOffset, yOffset, autoReturnJob, isDragging, hasUserPosition, edge, isExpandedState, scope)
}
