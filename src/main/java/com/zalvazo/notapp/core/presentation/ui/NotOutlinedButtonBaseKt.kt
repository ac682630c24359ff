/*
 * Draws an outlined button made of three stacked rounded plates whose vertical offsets animate on
 * press, with colours that fade between enabled and disabled looks. One MutableInteractionSource
 * links the two halves: clickable on the front surface emits press events, and a LaunchedEffect
 * collects them to move two Animatables. The clickable's onClick does not call the caller's
 * handler directly; it starts a coroutine that waits delayMillis first, so the press motion can
 * show before the action runs. Callers get the animated label colour through the content lambda,
 * and a second layer above the content holds a loading indicator whose opacity is the opposite of
 * the content's.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui.modifier.neonBorder
import unnamed.NotLoadingIndicator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme2.appColors
import kotlin.math.roundToInt

/**
 * Base outlined button with a "double-plate" 3D press feedback style.
 */
@Composable
fun NotOutlinedButtonBase(
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    delayMillis: Int,
    horizontalPadding: Dp,
    buttonHeight: Dp,
    cornerRadius: Dp,
    content: @Composable (AppLabelColor: Color) -> Unit
) {
    // Root container
    Box(
        modifier = modifier
            .height(buttonHeight)
            .graphicsLayer { translationY = 2f },
        contentAlignment = Alignment.Center
    ) {
        // Padded plate area
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = horizontalPadding)
                .graphicsLayer { translationX = 3f },
            contentAlignment = Alignment.TopStart
        ) {
            // The clickable below emits Press, Release and Cancel into this source, and the
            // LaunchedEffect reads them from it, so both must use this same remembered instance.
            val interactionSource = remember { MutableInteractionSource() }
            // Delayed clicks run in this scope, which is cancelled when the button leaves
            // composition, so a pending onClick is dropped then.
            val scope = rememberCoroutineScope()
            // A null indication when disabled means the clickable draws no ripple at all; when
            // enabled the ripple is primary at 30% alpha and bounded by the clip applied before
            // clickable.
            val ripple = if (enabled) {
                ripple(
                    bounded = true,
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
                )
            } else null

            // Distance for the plates (pixels)
            val pressLift = with(LocalDensity.current) { 4.dp.toPx() }
            // Both distances are 4.dp in pixels, so on a density of 2.5 each is 10f and the front
            // surface moves exactly onto the back plate, which sits at that fixed offset.
            val shadowGap = with(LocalDensity.current) { 4.dp.toPx() }
            // Animated offsets
            val topOffsetY = remember { Animatable(0f) }
            // Despite its name this drives a vertical offset: it moves the primary-coloured bottom
            // plate down in step with the front surface.
            val glowOffsetX = remember { Animatable(0f) }

            // Loading overlay opacity
            val loadOpacity by animateFloatAsState(
                targetValue = 0f,
                animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
                label = "btn-loading-alpha"
            )

            // Drive the press animation
            LaunchedEffect(interactionSource, enabled, pressLift, shadowGap) {
                // The effect is keyed on enabled, so disabling restarts it: both plates jump back
                // to rest at once and no events are collected, leaving a disabled button flat.
                if (!enabled) {
                    topOffsetY.snapTo(0f)
                    glowOffsetX.snapTo(0f)
                    return@LaunchedEffect
                }
                // collect suspends for as long as the effect lives; it ends only when a key
                // changes or the button leaves composition.
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> {
                            // Each animateTo runs in its own child coroutine so both plates move
                            // together and collect is not blocked; a later animateTo on the same
                            // Animatable interrupts the one still running, so a quick release
                            // reverses the press smoothly.
                            launch { topOffsetY.animateTo(pressLift) }
                            launch { glowOffsetX.animateTo(shadowGap) }
                        }
                        is PressInteraction.Release, is PressInteraction.Cancel -> {
                            // Cancel is handled like Release, so a press that slides off the
                            // button or is taken by a scroll still springs the plates back to
                            // zero.
                            launch { topOffsetY.animateTo(0f) }
                            launch { glowOffsetX.animateTo(0f) }
                        }
                    }
                }
            }

            // Each colour below tweens over 250 ms when enabled flips, so the button fades into
            // its disabled look instead of switching at once.
            val topColor = animateColorAsState(
                targetValue = if (enabled) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.appColors.disabled
                },
                animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
                label = "topPlateColor"
            ).value

            // Back plate color
            val shadowColor = animateColorAsState(
                targetValue = if (enabled) {
                    MaterialTheme.colorScheme.primary
                } else {
                    // At 0.75 alpha the disabled back plate shows lighter than the solid disabled
                    // bottom plate, which keeps the stack visible when greyed out.
                    MaterialTheme.appColors.disabled.copy(alpha = 0.75f)
                },
                animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
                label = "backPlateColor"
            ).value

            // Glow tint
            val rippleTint = animateColorAsState(
                targetValue = if (enabled) {
                    // This tint and glowContainer are used only as arguments to neonBorder, which
                    // is applied just while enabled.
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
                } else {
                    MaterialTheme.appColors.disabled.copy(alpha = 0.35f)
                },
                animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
                label = "glowTint"
            ).value

            // Glow container color
            val glowContainer = animateColorAsState(
                targetValue = MaterialTheme.colorScheme.background,
                animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
                label = "glowContainer"
            ).value

            // Label color
            val animatedLabelColor = animateColorAsState(
                targetValue = if (enabled) {
                    MaterialTheme.colorScheme.onBackground
                } else {
                    MaterialTheme.appColors.disabled.copy(alpha = 0.9f)
                },
                animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
                label = "textColor"
            ).value

            // Outlined surface shape
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center,
            ) {

                // In a Box later children draw on top, so this plate is the bottom layer, the
                // fixed back plate lies over it, and the front surface is drawn last.
                Box(
                    modifier = Modifier
                        .offset { IntOffset(0, glowOffsetX.value.roundToInt()) }
                        .fillMaxSize()
                        .background(topColor, RoundedCornerShape(cornerRadius))
                )
                // Back "shadow" plate
                Box(
                    modifier = Modifier
                        .padding(horizontal = 1.dp, vertical = 1.dp)
                        .offset { IntOffset(0, pressLift.roundToInt()) }
                        .fillMaxSize()
                        .background(shadowColor, RoundedCornerShape(cornerRadius))
                )

                // Unlike glowContainer this background is read directly, so a theme change
                // repaints the surface at once rather than tweening.
                val containerColor = MaterialTheme.colorScheme.background
                Box(
                    modifier = Modifier
                        .padding(horizontal = 1.dp, vertical = 1.dp)
                        .offset { IntOffset(0, topOffsetY.value.roundToInt()) }
                        .fillMaxSize()
                        .background(containerColor, RoundedCornerShape(cornerRadius))
                        .then(
                            if (enabled) {
                                // The border is added only when enabled; the disabled surface
                                // keeps just its background fill.
                                Modifier.neonBorder(cornerRadius, rippleTint, glowContainer)
                            } else {
                                Modifier
                            }
                        )
                        .clip(RoundedCornerShape(cornerRadius))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple,
                            enabled = enabled,
                            onClick = remember(scope, delayMillis, onClick) {
                                {
                                    // onClick runs after delayMillis milliseconds, which lets the
                                    // press animation play first. Zero or a negative value does
                                    // not wait. The lambda is rebuilt whenever scope, delayMillis or
                                    // onClick changes.
                                    scope.launch {
                                        // Every tap launches its own coroutine, so two taps within
                                        // delayMillis both call onClick, each after its own wait.
                                        delay(delayMillis.toLong())
                                        // onClick is the value captured when the remembered lambda
                                        // was last rebuilt, since onClick is one of its keys.
                                        onClick()
                                    }
                                }
                            }),
                    contentAlignment = Alignment.Center
                ) {
                    // Content (dim while loading)
                    Box(
                        modifier = Modifier
                            .graphicsLayer {
                                // Content and loading layer share loadOpacity in opposite ways: at
                                // 0.3 the content shows at 0.7 and the indicator at 0.3;
                                // coerceAtLeast keeps the content alpha from dropping below zero
                                // if loadOpacity rises above 1.
                                alpha = (1f - loadOpacity).coerceAtLeast(0f)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Passing the animated colour lets the caller's label fade together with
                        // the plates when enabled changes.
                        content(animatedLabelColor)
                    }

                    // Declared after the content, this layer draws on top of it in the same
                    // centred slot.
                    Box(
                        modifier = Modifier
                            .graphicsLayer { alpha = loadOpacity },
                        contentAlignment = Alignment.Center
                    ) {
                        // The indicator is moved down 4 pixels inside the overlay and is seen only
                        // as far as loadOpacity is above zero.
                        NotLoadingIndicator(
                            Modifier
                                .graphicsLayer { translationY = 4f }
                        )
                    }
                }
            }
        }
    }
}
