/*
 * Sets the bubble's background animation state from its visibility and the chat's expansion. When
 * hidden, it clears the drag flag, cancels both animation jobs and collapses an expanded chat.
 * When shown and expanded, it cancels both jobs. When shown and collapsed, it restarts the
 * auto-return only for a bubble the user has placed and is not dragging.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import botstate.BotUiState
import ticket.TicketComponent

internal fun BubbleVisibilityEffect(
    visible: Boolean,
    component: TicketComponent,
    isDragging: MutableState<Boolean>,
    autoReturnJob: MutableState<Job?>,
    bounceJob: MutableState<Job?>,
    uiState: State<BotUiState>,
    hasUserPosition: MutableState<Boolean>,
    scope: CoroutineScope,
    leftEdgeX: Float,
    rightEdgeX: Float,
    xOffset: Animatable<Float, AnimationVector1D>,
    yOffset: Animatable<Float, AnimationVector1D>,
    defaultY: Float,
    isExpandedState: State<Boolean>,
    edge: MutableState<BubbleEdge>,
) {
    if (!visible) {
        // Reset directly, so a drag cut off by hiding does not leave the flag set.
        isDragging.value = false
        autoReturnJob.value?.cancel()
        bounceJob.value?.cancel()
        // onCollapse is called only while the UI state still reports the chat as expanded.
        if (uiState.value.expanded) {
            component.onCollapse()
        }
        return
    }

    // While expanded, both jobs are cancelled and neither is restarted here.
    if (uiState.value.expanded) {
        autoReturnJob.value?.cancel()
        bounceJob.value?.cancel()
    } else if (hasUserPosition.value && !readBooleanState(isDragging)) {
        // A bubble at its default position, or one being held, gets no fresh auto-return; only a
        // user-placed, released bubble does.
        restartAutoReturn(
            leftEdgeX = leftEdgeX,
            rightEdgeX = rightEdgeX,
            defaultY = defaultY,
            xOffset = xOffset,
            yOffset = yOffset,
            autoReturnJob = autoReturnJob,
            isDragging = isDragging,
            hasUserPosition = hasUserPosition,
            edge = edge,
            isExpandedState = isExpandedState,
            scope = scope,
        )
    }
}
