/*
 * Draws a floating bot bubble over the screen that can be dragged and flung, and swaps it for an
 * expanded card whenever the component's uiState reports expanded. Position is held in two
 * Animatables in pixels, measured to the collapsed bubble's top-left, and the side it hugs is held
 * in edgeState. Effects keyed on layout size, the inset, dragging and the expanded flag move it.
 * When a drag ends, the shared MutableStates go to edgeSnapAnimation, which runs the fling and
 * then calls restartAutoReturn to bring the bubble back to its default spot after a delay.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ticket.TicketComponent
import kotlin.math.roundToInt

/**
 * The overlay is placed by bottomInset, which is animated. When overlayEnabled is false the bubble
 * is not drawn, and an open card is collapsed by the effect further down.
 */
@Composable
fun BotOverlay(
    component: TicketComponent,
    bottomInset: Dp,
    overlayEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val layoutDir = LocalLayoutDirection.current
    // subscribeAsState turns the component's uiState into Compose state, so a change to expanded
    // recomposes this function and re-keys the effects that read isExpanded.
    val uiState by component.uiState.subscribeAsState()
    // Inset changes run over 220 ms, so defaultY and maxY slide rather than jump. The positioning
    // effect reruns for each intermediate value.
    val animatedBottomInset by animateDpAsState(targetValue = bottomInset, animationSpec = tween(220), label = "bot_bottom_inset")
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()

    // Начальная позиция: левая или правая сторона в зависимости от RTL
    val initialEdge = if (layoutDir == LayoutDirection.Rtl) BubbleEdge.Right else BubbleEdge.Left
    // Each flag is kept both as a state object and as a delegated var. The var serves code here,
    // while the objects go to edgeSnapAnimation and restartAutoReturn so their writes land in the
    // same state this composable reads.
    val edgeState = remember { mutableStateOf(initialEdge) }
    var currentEdge by edgeState
    val isDraggingState = remember { mutableStateOf(false) }
    var isDragging by isDraggingState
    val isExpanded = uiState.expanded
    // Drags and collapsing from the card set this flag to true. While it is true, the defaultY
    // effect stops re-placing the bubble on layout changes.
    val hasUserPositionState = remember { mutableStateOf(false) }
    var hasUserPosition by hasUserPositionState
    // The pending auto-return coroutine. Each place that starts one cancels the previous job
    // before storing the new one.
    val autoReturnJobState = remember { mutableStateOf<Job?>(null) }
    var autoReturnJob by autoReturnJobState
    var permittedSendState by remember { mutableStateOf<Long?>(null) }

    // This holds uiState.expanded. rememberUpdatedState lets coroutines launched earlier read the
    // latest value when their delay ends.
    val isExpandedState = rememberUpdatedState(uiState.expanded)

    val bubbleSize = CollapsedBubbleSize
    val bubbleSizePx = with(density) { bubbleSize.toPx() }
    val edgePaddingPx = with(density) { 16.dp.toPx() }
    val animatedBottomPaddingPx = with(density) { animatedBottomInset.toPx() }

    // Both offsets start at 0, and the defaultY effect snaps them on first composition.
    val xOffset = remember { Animatable(0f) }
    val yOffset = remember { Animatable(0f) }

    // Layout is forced to LTR so the pixel offsets are always measured from the left. The real
    // direction was read into layoutDir above, and it only picks the starting side.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        BoxWithConstraints(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            val widthPx = with(density) { maxWidth.toPx() }
            val heightPx = with(density) { maxHeight.toPx() }

            val leftEdgeX = edgePaddingPx
            val rightEdgeX = widthPx - bubbleSizePx - edgePaddingPx
            // With a 2000 px height, a 150 px bubble, a 100 px inset and 32 px padding, defaultY
            // is 2000-150-100-128 = 1622. The floor of 64 keeps the bubble below the top on short
            // screens.
            val defaultY = (heightPx - bubbleSizePx - animatedBottomPaddingPx - edgePaddingPx * 4).coerceAtLeast(edgePaddingPx * 2)
            val minY = edgePaddingPx
            // maxY is the lowest top that keeps the bubble above the inset. It is floored at minY
            // so the later coerceIn calls never get a minimum above the maximum, which would
            // throw.
            val maxY = (heightPx - bubbleSizePx - animatedBottomPaddingPx).coerceAtLeast(minY)

            // Начальное позиционирование с учётом insets + autoReturn cancel
            LaunchedEffect(defaultY) {
                // The effect is keyed on defaultY, so it reruns on every size or inset change. It
                // only moves a bubble the user has not placed, and it always drops a pending
                // return.
                if (!isDragging && !hasUserPosition) {
                    currentEdge = when (layoutDir) {
                        LayoutDirection.Rtl -> BubbleEdge.Right
                        else -> BubbleEdge.Left
                    }
                    val left = leftEdgeX
                    val right = rightEdgeX
                    // snapTo places the bubble instantly, so the first appearance does not animate
                    // in from 0,0.
                    xOffset.snapTo(if (currentEdge == BubbleEdge.Left) left else right)
                    yOffset.snapTo(defaultY)
                }
                autoReturnJob?.cancel()
                autoReturnJob = null
            }

            // Авто-возврат при простое
            LaunchedEffect(hasUserPosition, isDragging, isExpanded, animatedBottomPaddingPx) {
                // A return that has just cleared hasUserPosition itself is left to finish.
                if (hasUserPosition || isDragging) autoReturnJob?.cancel()
                // This timer only runs while the card is open; restartAutoReturn covers the
                // collapsed case. The effect restarts when the bottom padding changes, which
                // relaunches the timer with the current defaultY.
                if (isExpanded && (hasUserPosition || isDragging)) {
                    // The job is launched in the composition scope rather than the effect's scope,
                    // so it outlives effect restarts and ends only through an explicit cancel.
                    autoReturnJob = scope.launch {
                        delay(BotTimings.AUTO_RETURN_DELAY_MS)
                        if (!isDragging) {
                            // Clearing the flag re-keys the effect. With both flags false it
                            // neither cancels nor relaunches, so this return finishes.
                            hasUserPosition = false
                            currentEdge = when (layoutDir) {
                                LayoutDirection.Rtl -> BubbleEdge.Right
                                else -> BubbleEdge.Left
                            }
                            val left = leftEdgeX
                            val right = rightEdgeX
                            val targetX = if (currentEdge == BubbleEdge.Left) left else right
                            // Each axis is animated in a child coroutine, so x and y move
                            // together.
                            launch { xOffset.animateTo(targetX, spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow)) }
                            launch { yOffset.animateTo(defaultY, spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow)) }
                        }
                    }
                }
            }

            // Collapse when the overlay is turned off (the gate is held) while expanded and not
            // dragging; otherwise nothing changes.
            LaunchedEffect(overlayEnabled, isExpanded, isDragging) {
                if (overlayEnabled || !isExpanded || isDragging) return@LaunchedEffect
                permittedSendState = null
                autoReturnJob?.cancel()
                autoReturnJob = null
                // onCollapse makes expanded false, which re-keys this effect, and the rerun then
                // stops at the guard.
                component.onCollapse()
                val left = leftEdgeX
                val right = rightEdgeX
                val targetX = if (currentEdge == BubbleEdge.Left) left else right
                // The bubble is hidden while the overlay is off, but it is still moved to its
                // resting spot so it reappears there.
                launch { xOffset.animateTo(targetX, spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow)) }
                launch { yOffset.animateTo(defaultY, spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow)) }
            }

            val bubbleContentModifier = Modifier
            // The open card is larger than the bubble: it keeps the bubble's bottom and outer side,
            // growing up and inwards.
            var contentSize by remember { mutableStateOf(IntSize(bubbleSizePx.roundToInt(), bubbleSizePx.roundToInt())) }
            // The bubble shows only while the overlay is on.
            if (overlayEnabled) Box(
                modifier = Modifier
                    .offset {
                        // On the right edge the content's right side lines up with the bubble's.
                        // For example, with xOffset 900, a bubble of 150 and a card 600 wide, x =
                        // 900+150-600 = 450, so both end at 1050.
                        val x = if (currentEdge == BubbleEdge.Left) xOffset.value else xOffset.value + bubbleSizePx - contentSize.width
                        // The bottoms line up in the same way. For example, 1622+150-800 = 972 for
                        // an 800 px card, and a card taller than that space is clamped to the top.
                        IntOffset(x = x.roundToInt(), y = (yOffset.value + bubbleSizePx - contentSize.height).coerceAtLeast(0f).roundToInt())
                    }
                    .onSizeChanged { contentSize = it },
                contentAlignment = if (currentEdge == BubbleEdge.Left) Alignment.CenterStart else Alignment.CenterEnd,
            ) {
                // Cross-fades between card and bubble. The Box resizes as they change, and
                // onSizeChanged updates contentSize, which re-anchors the offset above.
                AnimatedContent(
                    targetState = isExpanded,
                    transitionSpec = { fadeIn(tween(BotTimings.ANIMATION_DURATION_MS)) togetherWith fadeOut(tween(BotTimings.ANIMATION_DURATION_MS)) },
                    label = "bot_drag_panel_switch",
                ) { value ->
                    if (value) {
                        // Collapsing from the card marks the position as user-set, so layout
                        // changes do not snap it. x is animated first and then y, one after the
                        // other.
                        BotExpandedCard(
                            modifier = bubbleContentModifier,
                            onCollapse = {
                                component.onCollapse(); permittedSendState = null
                                hasUserPosition = true
                                scope.launch {
                                    xOffset.animateTo(if (currentEdge == BubbleEdge.Left) leftEdgeX else rightEdgeX, spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow))
                                    yOffset.animateTo(defaultY, spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow))
                                }
                            },
                            onSendTicket = { component.onSendTicket(); permittedSendState = null },
                            onShowSentTickets = { component.onShowSentTickets(); permittedSendState = null },
                        )
                    } else {
                        // A tap toggles the component and animates the bubble to its resting spot
                        // on the current side.
                        BotBubbleContent(
                            modifier = bubbleContentModifier,
                            edge = currentEdge,
                            onClick = {
                                component.onToggle(); permittedSendState = null
                                scope.launch {
                                    xOffset.animateTo(if (currentEdge == BubbleEdge.Left) leftEdgeX else rightEdgeX, spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow))
                                    yOffset.animateTo(defaultY, spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow))
                                }
                            },
                            onDragPositionChanged = { delta ->
                                hasUserPosition = true
                                scope.launch { xOffset.snapTo((xOffset.value + delta.x).coerceIn(leftEdgeX, rightEdgeX)); yOffset.snapTo((yOffset.value + delta.y).coerceIn(minY, maxY)) }
                            },
                            onDragStart = { isDragging = true; autoReturnJob?.cancel(); autoReturnJob = null },
                            onDragEnd = { velocity ->
                                isDragging = false
                                scope.launch {
                                    // Runs the fling after release. minY is passed as the top
                                    // bound, and the state objects are passed so edge,
                                    // hasUserPosition and the auto-return job are updated here.
                                    edgeSnapAnimation(
                                        initialVx = velocity.x, initialVy = velocity.y,
                                        xOffset = xOffset, yOffset = yOffset,
                                        leftEdgeX = leftEdgeX, rightEdgeX = rightEdgeX,
                                        topPaddingPx = minY, maxY = maxY,
                                        bubbleSizePx = bubbleSizePx, widthPx = widthPx,
                                        edge = edgeState, hasUserPosition = hasUserPositionState,
                                        scope = scope, autoReturnJob = autoReturnJobState,
                                        defaultY = defaultY, isDragging = isDraggingState,
                                        isExpandedState = isExpandedState,
                                    )
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

// Отменяет прежний таймер авто-возврата и запускает новый
internal fun restartAutoReturn(
    leftEdgeX: Float,
    rightEdgeX: Float,
    defaultY: Float,
    xOffset: Animatable<Float, AnimationVector1D>,
    yOffset: Animatable<Float, AnimationVector1D>,
    autoReturnJob: MutableState<Job?>,
    isDragging: MutableState<Boolean>,
    hasUserPosition: MutableState<Boolean>,
    edge: MutableState<BubbleEdge>,
    isExpandedState: State<Boolean>,
    scope: CoroutineScope,
) {
    // Cancelling first leaves only one pending return, however often drags end.
    autoReturnJob.value?.cancel()
    autoReturnJob.value = scope.launch {
        delay(BotTimings.AUTO_RETURN_DELAY_MS)
        // The flags are read through State when the delay ends, so a drag or expand started during
        // the wait stops the return.
        if (isDragging.value || isExpandedState.value) return@launch
        // Clearing the flag lets the defaultY effect re-place the bubble on later layout changes.
        hasUserPosition.value = false
        // The side comes from edge.value when the timer fires, so the bubble stays on the side it
        // was flung to.
        val targetX = if (edge.value == BubbleEdge.Left) leftEdgeX else rightEdgeX
        // x runs in a child coroutine while y runs here, so both move at once and the job
        // completes when both finish.
        launch { xOffset.animateTo(targetX, spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow)) }
        yOffset.animateTo(defaultY, spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow))
    }
}
