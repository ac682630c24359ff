/*
 * Places the bubble once its layout size is known. With a zero width or height it marks the
 * position uninitialized and stops. Otherwise, unless the user has placed the bubble or is
 * dragging it, it restores the default edge and coordinates. It then docks x on the current edge
 * and clamps y.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

suspend fun positionInitCoroutine(
    widthPx: Float, heightPx: Float,
    defaultEdge: BubbleEdge,
    xOffset: Animatable<Float, AnimationVector1D>, defaultX: Float,
    yOffset: Animatable<Float, AnimationVector1D>, defaultY: Float,
    leftEdgeX: Float, rightEdgeX: Float,
    topPaddingPx: Float, maxY: Float,
    positionInitialized: MutableState<Boolean>,
    hasUserPosition: MutableState<Boolean>,
    isDragging: MutableState<Boolean>,
    edge: MutableState<BubbleEdge>,
) {
    if (widthPx == 0f || heightPx == 0f) {
        positionInitialized.value = false
        return
    }

    if (!hasUserPosition.value && !isDragging.value) {
        edge.value = defaultEdge
        xOffset.snapTo(defaultX)
        yOffset.snapTo(defaultY)
    }
    // This runs after the default reset, so the edge position replaces defaultX. For example, a
    // default edge of Right ends with x at rightEdgeX.
    if (!isDragging.value) {
        // Stick to the current edge and keep the bubble within the vertical bounds
        val targetX = if (edge.value == BubbleEdge.Left) leftEdgeX else rightEdgeX
        xOffset.snapTo(targetX)
        val clampedY = yOffset.value.coerceIn(topPaddingPx, maxY)
        // A snap happens only when clamping actually moved y.
        if (clampedY != yOffset.value) yOffset.snapTo(clampedY)
    }
    if (!positionInitialized.value) positionInitialized.value = true
}
