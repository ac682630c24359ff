package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity

/**
 * The collapsed bubble on [edge]: a tap calls [onClick]; a drag reports its start, each move by
 * its amount, and its end with the fling velocity.
 */
@Composable
internal fun BotBubbleContent(
    modifier: Modifier,
    edge: BubbleEdge,
    onClick: () -> Unit,
    onDragPositionChanged: (Offset) -> Unit,
    onDragStart: () -> Unit,
    onDragEnd: (Velocity) -> Unit,
) {
    val onMove by rememberUpdatedState(onDragPositionChanged)
    val onStart by rememberUpdatedState(onDragStart)
    val onEnd by rememberUpdatedState(onDragEnd)
    BotCollapsedBubble(
        onClick = onClick,
        expanded = false,
        scale = 1f,
        modifier = modifier.pointerInput(edge) {
            val tracker = VelocityTracker()
            // The bubble moves under the finger, so the velocity follows the summed drag amounts.
            var total = Offset.Zero
            detectDragGestures(
                onDragStart = { tracker.resetTracking(); total = Offset.Zero; onStart() },
                onDragEnd = { onEnd(tracker.calculateVelocity()) },
                onDragCancel = { onEnd(Velocity.Zero) },
                onDrag = { change, amount ->
                    change.consume()
                    total += amount
                    tracker.addPosition(change.uptimeMillis, total)
                    onMove(amount)
                },
            )
        },
    )
}
