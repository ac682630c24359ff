/*
 * Installs drag detection for the chatbot bubble. Each run of the pointer-input block creates a
 * velocity tracker and holders for the last sign and the X and Y offsets, then passes them to the
 * four callbacks of detectDragGestures. The start and move callbacks share the tracker and all
 * three holders. The end callback shares only the tracker and both offset holders. Cancellation
 * goes to a dismiss animation that receives only bounds, animatables, edge, flags and job slots.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.J_2
import kotlin.jvm.internal.L_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Gestion du drag et du fling de la bulle chatbot. */
internal class BubbleDragHandler(
    private val width: Float,
    private val height: Float,
    private val scope: CoroutineScope,
    private val isDragging: MutableState<Boolean>,
    private val hasUserPosition: MutableState<Boolean>,
    private val edge: MutableState<BubbleEdge>,
    private val xOffset: Animatable<Float, AnimationVector1D>,
    private val leftEdgeX: Float,
    private val rightEdgeX: Float,
    private val yOffset: Animatable<Float, AnimationVector1D>,
    private val defaultY: Float,
    private val dragSlop: Float,
    private val topBound: Float,
    private val velocityThreshold: Float,
    private val density: Density,
    private val flingThreshold: Float,
    private val autoReturnJob: MutableState<Job?>,
    private val bounceJob: MutableState<Job?>,
    private val screenHeight: Float,
    private val isExpandedState: State<Boolean>,
) : PointerInputEventHandler {

    /**
     * detectDragGestures keeps looping over gestures until this block is cancelled, so the objects
     * created below last across every drag in this pointer-input session, not just one drag.
     */
    override suspend fun PointerInputScope.invoke() {
        // If either measured dimension is zero, the block returns at once and installs no drag
        // detection for this run.
        if (width == 0f || height == 0f) return
        // One tracker instance goes to the start, move and end callbacks, so any samples the first
        // two record are visible to the end callback.
        val velocityTracker = VelocityTracker()
        // This holder is passed only to the start and move callbacks; the end and cancel callbacks
        // never see it.
        val lastSign = L_2()
        // The X and Y holders go to the start, move and end callbacks, so whatever the first two
        // leave in them is what the end callback reads.
        val offsetX = J_2()
        val offsetY = J_2()
        // On cancel, control goes to the dismiss action instead of the end handler, so the tracker
        // and offset holders are not consulted.
        detectDragGestures(
            onDragStart = BubbleDragStartHandler(
                velocityTracker,
                lastSign,
                offsetX,
                offsetY,
                this@BubbleDragHandler.scope,
                isDragging,
                hasUserPosition,
                edge,
                xOffset,
                leftEdgeX,
                rightEdgeX,
                yOffset,
                defaultY,
                dragSlop,
            ),
            onDragEnd = BubbleDragEndHandler(
                velocityTracker,
                offsetX,
                offsetY,
                xOffset,
                topBound,
                velocityThreshold,
                density,
                flingThreshold,
                width,
                this@BubbleDragHandler.scope,
                edge,
                autoReturnJob,
                hasUserPosition,
                yOffset,
                defaultY,
                dragSlop,
                bounceJob,
                isDragging,
                screenHeight,
                isExpandedState,
            ),
            onDragCancel = BubbleDismissAnimationAction(
                topBound = topBound,
                velocityThreshold = velocityThreshold,
                screenHeight = screenHeight,
                xOffset = xOffset,
                yOffset = yOffset,
                edge = edge,
                isDragging = isDragging,
                bounceJob = bounceJob,
                autoReturnJob = autoReturnJob,
                isExpanded = isExpandedState,
                scope = this@BubbleDragHandler.scope,
            ),
            onDrag = BubbleDragChangeHandler(
                velocityTracker,
                lastSign,
                offsetX,
                offsetY,
                this@BubbleDragHandler.scope,
                xOffset,
                leftEdgeX,
                rightEdgeX,
                yOffset,
                defaultY,
                dragSlop,
            ),
        )
    }
}
