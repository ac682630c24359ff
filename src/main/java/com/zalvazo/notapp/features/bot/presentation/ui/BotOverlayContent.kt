/*
 * Fills the available space with a BoxWithConstraints anchored top-start and hands every
 * parameter, unchanged and in the same order, to BotOverlayBoxContent. The measurements, offset
 * animatables, drag state and component all pass straight through, and nothing here reads or
 * writes them.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import ticket.TicketComponent
import kotlinx.coroutines.CoroutineScope

/**
 * The arguments are passed by position, so this parameter order must match BotOverlayBoxContent's
 * parameter list exactly.
 */
@Composable
internal fun BotOverlayContent(
    modifier: Modifier,
    density: Density,
    bubbleSizePx: Float,
    cardWidthPx: Float,
    edgePaddingPx: Float,
    layoutDirection: LayoutDirection,
    offsetX: Animatable<*, *>,
    offsetY: Animatable<*, *>,
    expanded: Boolean,
    uiState: State<*>,
    component: TicketComponent,
    coroutineScope: CoroutineScope,
    bubbleScale: State<*>,
    isDragging: MutableState<*>,
    dragStartX: MutableState<*>,
    dragStartY: MutableState<*>,
    containerWidth: MutableState<*>,
    containerHeight: MutableState<*>,
    cardHeight: MutableState<*>,
) {
    // Measure the parent container so the widget can be placed within it.
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Runs inside the BoxWithConstraints content lambda, where the measured maxWidth and
        // maxHeight of the full-size box are in scope.
        BotOverlayBoxContent(
            density,
            bubbleSizePx,
            cardWidthPx,
            edgePaddingPx,
            layoutDirection,
            offsetX,
            offsetY,
            expanded,
            uiState,
            component,
            coroutineScope,
            bubbleScale,
            isDragging,
            dragStartX,
            dragStartY,
            containerWidth,
            containerHeight,
            cardHeight,
        )
    }
}
