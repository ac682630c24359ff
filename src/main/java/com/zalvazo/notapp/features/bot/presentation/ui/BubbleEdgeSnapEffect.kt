/*
 * After a 2.5-second pause, slides the bubble back to the X of its current edge and to the default
 * Y, unless a drag is running or the chat is expanded.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal suspend fun BubbleEdgeSnapEffect(
    leftEdgeX: Float,
    rightEdgeX: Float,
    xOffset: Animatable<Float, AnimationVector1D>,
    yOffset: Animatable<Float, AnimationVector1D>,
    defaultY: Float,
    isDragging: MutableState<Boolean>,
    isExpandedState: State<Boolean>,
    hasUserPosition: MutableState<Boolean>,
    edge: MutableState<BubbleEdge>,
) {
    // The checks run only after the wait, so they see the flags as they are 2500 ms later.
    delay(2500)
    if (readBooleanState(isDragging) || isExpandedState.value) return
    // Cleared before animating, so the position no longer counts as user-set while the slide runs.
    hasUserPosition.value = false
    val target = if (edge.value == BubbleEdge.Left) leftEdgeX else rightEdgeX
    // X and Y animate one after the other, 420 ms each, so the full return takes about 840 ms.
    xOffset.animateTo(target, animationSpec = tween(420))
    yOffset.animateTo(defaultY, animationSpec = tween(420))
}
