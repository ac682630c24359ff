/*
 * Draws a circular pressable button as three same-size circles stacked in one box: a back plate
 * and an outer fill layer, both animated toward the palette's secondary color, under a
 * surface-colored top plate that holds the ripple, the click handling and the caller's content.
 * NotClickableCircleCard only wraps CircleCardPlates in two fixed-size boxes. The top plate's
 * clickable and a LaunchedEffect share one MutableInteractionSource, so press interactions reach
 * PressOffsetAnimationEffect2, which is handed both Animatable offsets. A click launches
 * DelayedClickAction with 0 and the caller's onClick in a remembered coroutine scope.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zalvazo.notapp.core.presentation.ui.PressOffsetAnimationEffect2

import app.theme2.appColors

/**
 * Two nested boxes of the same size wrap the pressable plate stack. Their layers do not clip, so the
 * offset plates stay visible.
 */
@Composable
fun NotClickableCircleCard(
    modifier: Modifier,
    size: Dp,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Both wrapper boxes are exactly size by size, so any downward plate offset draws past their
    // bounds.
    Box(
        modifier = modifier
            .size(size)
                                    .graphicsLayer { clip = false }
                                    ,
        contentAlignment = Alignment.Center
    ) {
        // The plate stack also measures size by size, so TopStart places it the same way Center
        // would.
        Box(
            modifier = Modifier
                .size(size)
                                        .graphicsLayer { clip = false }
                                        ,
            contentAlignment = Alignment.TopStart
        ) {
            CircleCardPlates(
                size,
                onClick,
                content
            )
        }
    }
}

/**
 * Layers draw in order: the back plate, then the outer fill fixed pressOffsetPx lower, then the
 * top plate. The top plate is inset 0.5dp on every side, so a thin ring of the lower layers shows
 * around it even at rest.
 */
@Composable
private fun CircleCardPlates(
    size: Dp,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // This scope is tied to the composition, so a click's coroutine is cancelled if the button
    // leaves composition.
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Converted with the current density, so 3dp at density 2.0 gives 6f px. Both pixel values key
    // the LaunchedEffect, so a density change restarts it.
    val pressOffsetPx = with(density) { 3.dp.toPx() }
    val topPressOffsetPx = with(density) { 3.dp.toPx() }

    // Shadow dimensions
    val shadowOffsetY = 0.dp

    // Animated offset values
    val topPlateOffset = remember { Animatable(0f) }
    // Both offsets start at 0f. The plates read .value inside offset lambdas, so changes apply at
    // layout time without recomposing.
    val backPlateOffset = remember { Animatable(0f) }
    // The only link between the click and the animation: the clickable sends press interactions
    // into this source, and the effect receives the same instance.
    val interactionSource = remember { MutableInteractionSource() }
    val palette = MaterialTheme.appColors
    // Animate back plate color based on secondary color
    val backPlateColor = animateColorAsState(
        targetValue = palette.secondary,
        label = "backPlateColor",
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing
        )
    )
    // This uses the same target and the same 250ms tween as backPlateColor. topPlateColor colors
    // the back plate, and backPlateColor colors the outer fill.
    val topPlateColor = animateColorAsState(
        targetValue = palette.secondary,
        label = "topPlateColor",
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing
        )
    )

    // Handle press offset animations
    LaunchedEffect(interactionSource, pressOffsetPx, topPressOffsetPx) {
        // The parameter names are crossed: topPlateOffset goes in as frontPlateOffset, and
        // backPlateOffset goes in as topPlateOffset.
        PressOffsetAnimationEffect2(
            frontPlateOffset = topPlateOffset,
            topPlateOffset = backPlateOffset,
            pressOffsetPx = pressOffsetPx,
            topPressOffsetPx = topPressOffsetPx,
            interactionSource = interactionSource
        )
    }

    // Button content
    Box(
        modifier = Modifier.padding(vertical = shadowOffsetY),
        contentAlignment = Alignment.Center
    ) {
        // Back plate (shadow effect)
        Box(
            modifier = Modifier
                .size(size)
                                        .offset { IntOffset(0, backPlateOffset.value.roundToInt()) }
                .background(
                    color = topPlateColor.value,
                    shape = CircleShape,
                )
        )

        // Outer fill layer
        Box(
            modifier = Modifier
                .size(size)
                                        .offset { IntOffset(0, pressOffsetPx.roundToInt()) }
                .background(
                    color = backPlateColor.value,
                    shape = CircleShape
                )
        )

        // Top plate (main button)
        Box(
            modifier = Modifier
                .size(size)
                .padding(.5.dp)
                                        .offset { IntOffset(0, topPlateOffset.value.roundToInt()) }
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = CircleShape
                )
                .clip(CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = true,
                        color = MaterialTheme.colorScheme.primary.copy(.3f)
                    ),
                    onClick = { scope.launch { DelayedClickAction(0, onClick) } }
                ),
            contentAlignment = Alignment.Center
        ) {
            // Content is centered inside the top plate's inset and circle clip, and it moves with
            // topPlateOffset.
            content()
        }
    }
}
