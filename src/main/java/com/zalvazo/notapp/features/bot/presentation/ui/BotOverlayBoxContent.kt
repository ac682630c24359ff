/*
 * Lays out the bot overlay inside a BoxWithConstraints. The box size, the safe-drawing insets and
 * the bubble size are turned into pixel bounds. Two remembered effect blocks, BubbleBoundsEffect
 * and BubbleVisibilityEffect, are launched and keyed to those bounds and to the expanded and
 * recording state. While the overlay is active and recording, a dimmed clickable scrim and the
 * content panel are shown; while it is active and not recording, the draggable bubble from
 * BotOverlayAnimatedContent is shown, and an edge indicator appears whenever it is active.
 * Positions come from the offsetX and offsetY animatables and from a measured content size held in
 * two remembered states, and each offset lambda is rebuilt only when its coordinates change.
 */
package com.zalvazo.notapp.features.bot.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.C_2
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import botstate.BotUiState
import kotlinx.coroutines.CoroutineScope
import app.compose.lambda.ReelComposeLambda
import app.theme2.appColors
import ticket.TicketComponent
import kotlin.math.roundToInt

/**
 * Implements the BoxWithConstraintsScope content function type so it can serve as a
 * BoxWithConstraints body; the flags panelState, alignState, sideState, dragState and pressState
 * are shared with the effect blocks and with BotOverlayAnimatedContent.
 */
internal class BotOverlayBoxContent(
    private val density: Density,
    private val bubbleWidth: Float,
    private val bottomInset: Float,
    private val topInset: Float,
    private val layoutDirection: LayoutDirection,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val expanded: Boolean,
    private val uiState: State<BotUiState>,
    private val viewModel: TicketComponent,
    private val coroutineScope: CoroutineScope,
    private val positionState: State<BubbleEdge>,
    private val expandedState: MutableState<Boolean>,
    private val panelState: MutableState<Boolean>,
    private val alignState: MutableState<Boolean>,
    private val sideState: MutableState<BubbleEdge>,
    private val dragState: MutableState<Boolean>,
    private val pressState: MutableState<Boolean>,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // When the masked caller flags are zero, the result of composer.changed(scope) is folded
        // into dirty; shouldExecute then chooses between running the body and the skipToGroupEnd
        // branch at the end.
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute((dirty and 0x13) != 0x12, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-218495053, dirty, -1, "com.zalvazo.notapp.features.bot.presentation.ui.BotOverlay.<anonymous>.<anonymous> (BotOverlay.kt:105)")
            }
            // Every bound below is in pixels, so bubbleWidth, topInset and bottomInset are
            // combined with these values as pixel amounts.
            val maxWidthPx = with(density) { scope.maxWidth.toPx() }
            val maxHeightPx = with(density) { scope.maxHeight.toPx() }
            val safePadding =
                WindowInsets.safeDrawing.asPaddingValues()
            // Safe padding is resolved with a fixed left-to-right direction, so minX and
            // rightBound measure the physical left and right sides whatever layoutDirection is.
            val minX = with(density) { safePadding.calculateLeftPadding(LayoutDirection.Ltr).toPx() }
            val rightBound = maxWidthPx - with(density) { safePadding.calculateRightPadding(LayoutDirection.Ltr).toPx() }
            // This is the rightmost bubble x that keeps the bubble inside the safe area, never
            // below minX. With maxWidthPx 1080, no right padding and bubbleWidth 150, rightBound
            // is 1080 and maxX is 930. On a box narrower than the bubble plus padding, it falls
            // back to minX.
            val maxX = maxOf(rightBound - bubbleWidth, minX)
            val bottomBound = maxHeightPx - bottomInset
            // The same clamp applies vertically: with maxHeightPx 2400, bottomInset 120 and
            // bubbleWidth 150, maxY is 2130, and it never drops below topInset.
            val maxY = maxOf(bottomBound - bubbleWidth, topInset)
            val halfBubble = bubbleWidth / 2f
            // leftEdge and rightEdge let half the bubble hang past the safe area. With minX 0 and
            // bubbleWidth 150, leftEdge is -75. With rightBound 1080, rightEdge is 1005, so the
            // bubble spans 1005 to 1155.
            val leftEdge = minX - halfBubble
            val rightEdge = rightBound - halfBubble
            // Right-to-left layouts pick the right edge and all others the left, and targetX is
            // the x of the chosen edge.
            val sideForEdge = if (layoutDirection == LayoutDirection.Rtl) BubbleEdge.Right else BubbleEdge.Left
            val targetX = if (sideForEdge == BubbleEdge.Left) leftEdge else rightEdge
            // These are the pixel sizes of the 94.dp by 3.dp indicator Spacer below, used for its
            // position maths.
            val indicatorHeightPx = with(density) { 94.dp.toPx() }
            val indicatorWidthPx = with(density) { 3.dp.toPx() }
            // LaunchedEffect cancels and relaunches the bounds block only when the box size,
            // bottomInset or layoutDirection changes.
            val snapKeys = arrayOf<Any?>(maxWidthPx, maxHeightPx, bottomInset, layoutDirection)
            // The remembered block is rebuilt whenever a bound it captures changes, so a relaunch
            // receives current values.
            val snapInvalid = composer.changed(maxWidthPx) or composer.changed(maxHeightPx) or
                composer.changed(sideForEdge.ordinal) or composer.changedInstance(offsetX) or
                composer.changed(targetX) or composer.changedInstance(offsetY) or composer.changed(maxY) or
                composer.changed(leftEdge) or composer.changed(rightEdge) or composer.changed(topInset) or
                composer.changed(maxY)
            var snapEffect = composer.rememberedValue()
            if (snapInvalid || snapEffect === Composer.Empty) {
                snapEffect = BubbleBoundsEffect(
                    maxWidthPx,
                    maxHeightPx,
                    sideForEdge,
                    offsetX,
                    targetX,
                    offsetY,
                    maxY,
                    leftEdge,
                    rightEdge,
                    topInset,
                    maxY,
                    expandedState,
                    panelState,
                    alignState,
                    sideState,
                    null
                )
                composer.updateRememberedValue(snapEffect)
            }
            LaunchedEffect(
                keys = snapKeys,
                block = snapEffect as suspend CoroutineScope.() -> Unit,
                composer = composer,
                changed = 0
            )
            // Reading isRecording here subscribes this composition to uiState, and the value also
            // keys the visibility effect.
            val isRecording = uiState.value.isRecording
            val visibilityInvalid = composer.changed(expanded) or composer.changed(uiState) or
                composer.changedInstance(viewModel) or composer.changedInstance(coroutineScope) or
                composer.changed(positionState) or composer.changed(leftEdge) or composer.changed(rightEdge) or
                composer.changedInstance(offsetX) or composer.changedInstance(offsetY) or composer.changed(maxY)
            var visibilityEffect = composer.rememberedValue()
            if (visibilityInvalid || visibilityEffect === Composer.Empty) {
                visibilityEffect = BubbleVisibilityEffect(
                    expanded,
                    viewModel,
                    alignState,
                    dragState,
                    pressState,
                    uiState,
                    panelState,
                    coroutineScope,
                    leftEdge,
                    rightEdge,
                    offsetX,
                    offsetY,
                    maxY,
                    positionState,
                    sideState,
                    null
                )
                composer.updateRememberedValue(visibilityEffect)
            }
            // The visibility block relaunches only when expanded or isRecording changes; the other
            // captured values just rebuild the remembered block.
            LaunchedEffect(
                key1 = expanded,
                key2 = isRecording,
                block = visibilityEffect as suspend CoroutineScope.() -> Unit,
                composer = composer,
                changed = 0
            )
            // The overlay is active only when the expanded parameter and expandedState are both
            // true; every layer below depends on this.
            val overlayActive = expanded && expandedState.value
            if (overlayActive && uiState.value.isRecording) {
                // Both branches open a replace group and the single endReplaceGroup after the if
                // closes whichever one was opened, so any new branch must keep starts and ends
                // balanced.
                composer.startReplaceGroup(1990053918)
                // The interaction source is remembered once, so the scrim keeps one instance; with
                // indication null below, taps draw no ripple.
                var interactionSource = composer.rememberedValue()
                if (interactionSource === Composer.Empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                // Dimmed scrim behind the open content
                val scrimModifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.background.copy(alpha = 0.35f))
                val viewModelChanged = composer.changedInstance(viewModel)
                var onScrimClick = composer.rememberedValue()
                if (viewModelChanged || onScrimClick === Composer.Empty) {
                    // Tapping the scrim calls viewModel.onOpen(); the lambda is rebuilt only when
                    // viewModel is a different instance.
                    onScrimClick = { viewModel.onOpen() }
                    composer.updateRememberedValue(onScrimClick)
                }
                Box(
                    modifier = scrimModifier.clickable(
                        interactionSource = interactionSource as MutableInteractionSource,
                        indication = null,
                        onClick = onScrimClick as () -> Unit
                    ),
                    composer = composer,
                    changed = 0
                )
            } else {
                composer.startReplaceGroup(1979798095)
            }
            composer.endReplaceGroup()
            // The bubble is drawn contentGap above offsetY. For example, offsetX 30.4 and offsetY
            // 500 at density 2.5 give contentGap 20, a packed x of 30 and a packed y of 480.
            // Masking y with 0xffffffff stops a negative y from sign-extending into the x half.
            val contentGap = with(density) { 8.dp.toPx() }
            // Packed IntOffset of the bubble: x in the high 32 bits, y in the low 32 bits
            val overlayOffset = (offsetX.value.roundToInt().toLong() shl 32) or
                ((offsetY.value - contentGap).roundToInt().toLong() and 0xffffffffL)
            val contentMargin = with(density) { 12.dp.toPx() }
            // Width and height start at 0 and go to the content lambda as MutableState. contentX
            // and contentY read them, so a value written there moves the panel on the next
            // recomposition.
            var contentWidthValue = composer.rememberedValue()
            if (contentWidthValue === Composer.Empty) {
                contentWidthValue = mutableStateOf(0f)
                composer.updateRememberedValue(contentWidthValue)
            }
            val contentWidth = contentWidthValue as MutableState<Float>
            var contentHeightValue = composer.rememberedValue()
            if (contentHeightValue === Composer.Empty) {
                contentHeightValue = mutableStateOf(0f)
                composer.updateRememberedValue(contentHeightValue)
            }
            val contentHeight = contentHeightValue as MutableState<Float>
            // On the left edge the panel starts contentMargin from the side. On the right, its
            // right edge sits contentMargin from the box edge: with width 1080, content 600 and
            // margin 36, x is 444. It is clamped to contentMargin when the panel is too wide.
            // While contentWidth is 0, the right-hand x is maxWidthPx minus contentMargin.
            val contentX = when (sideState.value) {
                BubbleEdge.Left -> contentMargin

                BubbleEdge.Right -> {
                    val x = maxWidthPx - contentWidth.value - contentMargin
                    if (x < contentMargin) contentMargin else x
                }
            }
            // The panel's bottom lines up with the bubble's bottom and is clamped between topInset
            // and contentMaxY. The floor at topInset keeps the range non-empty, since coerceIn
            // throws when the maximum is below the minimum. For example, offsetY 1200, bubbleWidth
            // 150 and contentHeight 500 give 850, inside 100 to 1780 when topInset is 100,
            // maxHeightPx 2400 and bottomInset 120.
            val contentMaxY = maxHeightPx - contentHeight.value - bottomInset
            val contentY = (offsetY.value + bubbleWidth - contentHeight.value).coerceIn(
                topInset,
                if (contentMaxY < topInset) topInset else contentMaxY
            )
            // The indicator sits at the screen edge nearest to the bubble's centre
            val bubbleSide = if (offsetX.value + halfBubble < maxWidthPx / 2f) BubbleEdge.Left else BubbleEdge.Right
            // With width 1080 and bubbleWidth 150, offsetX 400 puts the centre at 475, left of
            // 540, so the indicator goes to minX. On the right side it is flush against rightBound
            // but never left of minX.
            val indicatorX = if (bubbleSide == BubbleEdge.Left) {
                minX
            } else {
                val x = rightBound - indicatorWidthPx
                if (x < minX) minX else x
            }
            // The indicator is centred on the bubble's vertical middle and clamped with the same
            // non-empty range rule. For example, offsetY 1000, halfBubble 75 and a 282 px
            // indicator give 934.
            val indicatorY = (offsetY.value + halfBubble - indicatorHeightPx / 2f).coerceIn(
                topInset,
                if (bottomBound - indicatorHeightPx < topInset) topInset else bottomBound - indicatorHeightPx
            )
            if (overlayActive) {
                composer.startReplaceGroup(1991900650)
                val indicatorModifier = Modifier
                    .height(94.dp)
                    .width(3.dp)
                // The offset lambda is replaced only when the indicator coordinates change.
                val indicatorInvalid = composer.changed(indicatorX) or composer.changed(indicatorY)
                var indicatorOffset = composer.rememberedValue()
                if (indicatorInvalid || indicatorOffset === Composer.Empty) {
                    indicatorOffset = C_2(indicatorX, indicatorY, 6)
                    composer.updateRememberedValue(indicatorOffset)
                }
                // zIndex 3 keeps the indicator above the content panel at 2 and the bubble at 1.
                Spacer(
                    modifier = indicatorModifier
                        .offset(indicatorOffset as Density.() -> IntOffset)
                        .background(color = MaterialTheme.appColors.indicator)
                        .zIndex(3.0f),
                    composer = composer,
                    changed = 0
                )
            } else {
                composer.startReplaceGroup(1979798095)
            }
            composer.endReplaceGroup()
            // contentVisible and bubbleVisible can never both be true, so at most one of panel and
            // bubble is shown, and the scrim appears only alongside the panel.
            val contentVisible = overlayActive && uiState.value.isRecording
            val contentInvalid = composer.changed(contentX) or composer.changed(contentY)
            var contentOffset = composer.rememberedValue()
            if (contentInvalid || contentOffset === Composer.Empty) {
                contentOffset = C_2(contentX, contentY, 7)
                composer.updateRememberedValue(contentOffset)
            }
            val contentModifier = Modifier
                .offset(contentOffset as Density.() -> IntOffset)
                .zIndex(2.0f)
            // These slide functions are remembered without keys, so each is created once from the
            // sideState holder and not rebuilt when its value changes.
            var contentSlideIn = composer.rememberedValue()
            if (contentSlideIn === Composer.Empty) {
                contentSlideIn = androidx.compose.foundation.text.contextmenu.provider.b_2(sideState, 14)
                composer.updateRememberedValue(contentSlideIn)
            }
            val contentEnter = slideInHorizontally(initialOffsetX = contentSlideIn as (Int) -> Int).plus(fadeIn())
            var contentSlideOut = composer.rememberedValue()
            if (contentSlideOut === Composer.Empty) {
                contentSlideOut = androidx.compose.foundation.text.contextmenu.provider.b_2(sideState, 15)
                composer.updateRememberedValue(contentSlideOut)
            }
            AnimatedVisibility(
                visible = contentVisible,
                modifier = contentModifier,
                enter = contentEnter,
                exit = slideOutHorizontally(targetOffsetX = contentSlideOut as (Int) -> Int).plus(fadeOut()),
                content = rememberComposableLambda(
                    -657074037,
                    true,
                    ReelComposeLambda(
                        layoutDirection,
                        viewModel,
                        contentWidth,
                        contentHeight
                    ), composer, 54
                ),
                composer = composer,
                changed = 200064
            )
            val bubbleVisible = overlayActive && !uiState.value.isRecording
            // The bubble offset lambda is rebuilt only when the packed value changes, that is,
            // when the rounded x or y moves by at least one pixel.
            val overlayOffsetChanged = composer.changed(overlayOffset)
            var bubbleOffset = composer.rememberedValue()
            if (overlayOffsetChanged || bubbleOffset === Composer.Empty) {
                bubbleOffset = androidx.compose.foundation.text.b_2(overlayOffset, 2)
                composer.updateRememberedValue(bubbleOffset)
            }
            val bubbleModifier = Modifier
                .offset(bubbleOffset as Density.() -> IntOffset)
                .zIndex(1.0f)
            var bubbleSlideIn = composer.rememberedValue()
            if (bubbleSlideIn === Composer.Empty) {
                bubbleSlideIn = androidx.compose.foundation.text.contextmenu.provider.b_2(sideState, 16)
                composer.updateRememberedValue(bubbleSlideIn)
            }
            val bubbleEnter = slideInHorizontally(initialOffsetX = bubbleSlideIn as (Int) -> Int).plus(fadeIn())
            var bubbleSlideOut = composer.rememberedValue()
            if (bubbleSlideOut === Composer.Empty) {
                bubbleSlideOut = androidx.compose.foundation.text.contextmenu.provider.b_2(sideState, 17)
                composer.updateRememberedValue(bubbleSlideOut)
            }
            // The bubble content receives topInset as its minimum y and maxY both as its maximum y
            // and as dragMaxY, so dragging uses the same vertical range as the resting bounds.
            AnimatedVisibility(
                visible = bubbleVisible,
                modifier = bubbleModifier,
                enter = bubbleEnter,
                exit = slideOutHorizontally(targetOffsetX = bubbleSlideOut as (Int) -> Int).plus(fadeOut()),
                content = rememberComposableLambda(
                    1578062786, true,
                    BotOverlayAnimatedContent(
                        maxWidthPx,
                        maxHeightPx,
                        bottomInset,
                        coroutineScope,
                        offsetX,
                        minX,
                        maxX,
                        offsetY,
                        topInset,
                        maxY,
                        leftEdge,
                        rightEdge,
                        density,
                        bubbleWidth,
                        positionState,
                        maxY,
                        sideState,
                        dragState,
                        pressState,
                        alignState,
                        panelState,
                        viewModel
                    ), composer, 54
                ),
                composer = composer,
                changed = 200064
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // This branch is reached when shouldExecute declines; the composer skips the group and
            // the earlier output stays as it was.
            composer.skipToGroupEnd()
        }
    }
}
