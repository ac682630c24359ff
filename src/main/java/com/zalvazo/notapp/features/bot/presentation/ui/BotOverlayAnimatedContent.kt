/*
 * Renders the collapsed bot bubble inside an AnimatedVisibility and makes it draggable. A
 * remembered BubbleDragHandler, built from the bounds, the animatables and the shared MutableState
 * flags, is installed through pointerInput on a Box that hosts BotCollapsedBubble. The handler
 * receives the same sideState and alignState holders that are read here. Whatever it writes to
 * them therefore shows up as the bubble's mirroring and tilt on the next recomposition. Tapping
 * the bubble calls the view model's onToggle.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import ticket.TicketComponent

/**
 * Implements the three-argument composable function type, so BotOverlayBoxContent can hand an
 * instance to rememberComposableLambda as AnimatedVisibility content; every input comes through
 * the constructor.
 */
internal class BotOverlayAnimatedContent(
    private val maxWidthPx: Float,
    private val maxHeightPx: Float,
    private val bottomInset: Float,
    private val coroutineScope: CoroutineScope,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val minX: Float,
    private val maxX: Float,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val minY: Float,
    private val maxY: Float,
    private val leftEdge: Float,
    private val rightEdge: Float,
    private val density: Density,
    private val bubbleWidth: Float,
    private val positionState: State<BubbleEdge>,
    private val dragMaxY: Float,
    private val sideState: MutableState<BubbleEdge>,
    private val dragState: MutableState<Boolean>,
    private val pressState: MutableState<Boolean>,
    private val alignState: MutableState<Boolean>,
    private val panelState: MutableState<Boolean>,
    private val viewModel: TicketComponent,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                1578062786,
                changed,
                -1,
                "com.zalvazo.notapp.features.bot.presentation.ui.BotOverlay.<anonymous>.<anonymous>.<anonymous> (BotOverlay.kt:329)"
            )
        }
        // pointerInput cancels and restarts its gesture coroutine when any of these keys differs
        // from the last composition, so a resize, a new bottomInset or a change of side starts
        // gesture handling afresh.
        val dragKeys = arrayOf<Any?>(
            maxWidthPx,
            maxHeightPx,
            bottomInset,
            sideState.value
        )
        // The handler is rebuilt when any of the listed values or instances changes; the
        // MutableState holders passed to it are not part of this comparison.
        val dragInvalid = composer.changed(maxWidthPx) or composer.changed(maxHeightPx) or
            composer.changedInstance(coroutineScope) or composer.changedInstance(offsetX) or
            composer.changed(minX) or composer.changed(maxX) or composer.changedInstance(offsetY) or
            composer.changed(minY) or composer.changed(maxY) or composer.changed(leftEdge) or
            composer.changed(rightEdge) or composer.changed(density) or composer.changed(bubbleWidth) or
            composer.changed(positionState) or composer.changed(dragMaxY)
        var dragHandler = composer.rememberedValue()
        if (dragInvalid || dragHandler === Composer.Empty) {
            dragHandler = BubbleDragHandler(
                maxWidthPx, maxHeightPx, coroutineScope, dragState, pressState, alignState, offsetX, minX, maxX,
                offsetY, minY, maxY, leftEdge, rightEdge, density, bubbleWidth, sideState, panelState, dragMaxY,
                positionState
            )
            composer.updateRememberedValue(dragHandler)
        }
        // The unchecked cast relies on this slot holding the BubbleDragHandler stored above.
        Box(
            modifier = Modifier.pointerInput(*dragKeys, block = dragHandler as PointerInputEventHandler),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            val viewModelChanged = composer.changedInstance(viewModel)
            var onToggle = composer.rememberedValue()
            if (viewModelChanged || onToggle === Composer.Empty) {
                // Remembering the bound reference keeps one callback instance while viewModel
                // stays the same object, so BotCollapsedBubble is not handed a new lambda on each
                // recomposition.
                onToggle = viewModel::onToggle
                composer.updateRememberedValue(onToggle)
            }
            // The bubble turns upright while aligned, otherwise it tilts towards its screen edge
            BotCollapsedBubble(
                onToggle as () -> Unit,
                sideState.value == BubbleEdge.Right,
                if (alignState.value) 0.0f else if (sideState.value == BubbleEdge.Left) 45.0f else 315.0f,
                Modifier,
                composer,
                24624
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
