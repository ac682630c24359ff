/*
 * Draws a pressable card made of stacked layers: a fixed shadow slab, a static base, a body that
 * sinks while pressed, a border, and a corner badge. Press, release and cancel events from one
 * shared interaction source drive a single Animatable offset. The body, border and badge all read
 * that offset, while the slab and base stay put. A click waits clickDelay milliseconds in a
 * coroutine before calling onClick, which lets the sink animation and ripple show first. The badge
 * icon cross-fades whenever resource changes.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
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
import androidx.compose.ui.draw.innerShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.noting_card_corner

/**
 * offsetDp is how far the shadow slab sits below the card, paddingDp is how far the body sinks
 * when pressed, and clickDelay is in milliseconds.
 */
@Composable
fun NotingCard(
    modifier: Modifier,
    onClick: () -> Unit,
    clickDelay: Int = 250,
    shape: Shape,
    borderColor: Color = MaterialTheme.colorScheme.primary,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    resource: org.jetbrains.compose.resources.DrawableResource,
    offsetDp: Dp = 3.dp,
    paddingDp: Dp = 4.dp,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .graphicsLayer {
                // Keeps this layer unclipped, so the slab and the sunk body can draw below the
                // card's measured bounds.
                clip = false
            },
        contentAlignment = Alignment.Center
        ) {
        // Bottom padding reserves room for both the slab offset and the press sink: with the
        // defaults, that is 3dp + 4dp = 7dp below the card.
        Box(
            modifier = Modifier
                .padding(bottom = offsetDp + paddingDp)
                .graphicsLayer { clip = false },
            contentAlignment = Alignment.TopStart
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            val indication = ripple(bounded = true, color = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f))
            val coroutineScope = rememberCoroutineScope()
            val density = LocalDensity.current
            // This is the sink distance in pixels; for example, 4dp at density 2 gives 8px.
            val paddingPx = with(density) { paddingDp.toPx() }
            val offsetPx = with(density) { offsetDp.toPx() }
            // Vertical pixel offset shared by every moving layer; it starts at 0, the rest
            // position.
            val pressOffset = remember { Animatable(0f) }

            // Card body sinks while pressed and comes back on release
            LaunchedEffect(interactionSource, paddingPx) {
                // Keyed on paddingPx, so a change in density or paddingDp restarts collection with
                // the new sink depth. animateTo suspends the collector, so a Release that arrives
                // mid-press is handled once the sink animation ends. Other interaction types, such
                // as hover or focus, match no branch and are ignored.
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> pressOffset.animateTo(paddingPx)
                        is PressInteraction.Release, is PressInteraction.Cancel -> pressOffset.animateTo(0f)
                    }
                }
            }

            // Children draw in declaration order, later ones on top; the badge's zIndex is the
            // only exception.
            Box(contentAlignment = Alignment.Center) {
                // Shadow layer below the card
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .offset { IntOffset(0, offsetPx.roundToInt()) }
                        .background(
                            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.45f),
                            shape = shape
                        )
                )
                // Static base at the rest position; when the body sinks, the strip it uncovers at
                // the top shows backgroundColor rather than the slab.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(color = backgroundColor, shape = shape)
                        .clip(shape)
                )
                // This is the only layer without matchParentSize, so its content decides the size
                // of the whole stack. It is also the only layer that receives clicks.
                Box(
                    modifier = Modifier
                        .offset { IntOffset(0, pressOffset.value.roundToInt()) }
                        .background(
                            color = backgroundColor,
                            shape = shape,
                        )
                        .clip(shape)
                        .clickable(
                            interactionSource = interactionSource, // For the press effect
                            indication = indication,
                            onClick = {
                                coroutineScope.launch {
                                    // Each tap launches its own coroutine, so rapid taps each call
                                    // onClick after the delay. The scope from
                                    // rememberCoroutineScope is cancelled when the card leaves
                                    // composition, which drops any click still waiting.
                                    delay(clickDelay.toLong())
                                    onClick()
                                }
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    content()
                }
                // The border is a separate overlay that shares the press offset, so it tracks the
                // body's outline while the body sinks.
                Box(
                    modifier = Modifier
                        .offset { IntOffset(0, pressOffset.value.roundToInt()) }
                        .matchParentSize()
                        .border(0.5.dp, borderColor, shape)
                )
                // Corner badge that follows the card body
                Box(
                    modifier = Modifier
                        .offset { IntOffset(0, pressOffset.value.roundToInt()) }
                        .matchParentSize()
                        .clip(shape),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A 40dp circle pinned top-end and clipped by the card shape. It has two inner
                    // shadows with opposite vertical offsets and different radii. Its zIndex of 10
                    // draws it above the 56dp corner image, even though that image is declared
                    // later.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(40.dp)
                            .zIndex(10f)
                            .background(MaterialTheme.colorScheme.primary, CircleShape)
                            .innerShadow(
                                CircleShape,
                                Shadow(
                                    radius = 8.dp,
                                    color = Color(0xD9000000),
                                    offset = DpOffset(0.dp, (-4).dp)
                                )
                            )
                            .innerShadow(
                                CircleShape,
                                Shadow(
                                    radius = 16.dp,
                                    color = Color(0x26FFFFFF),
                                    offset = DpOffset(0.dp, 8.dp)
                                )
                            )
                    ) {
                        // When resource changes, the old icon fades out while the new one fades
                        // in, instead of swapping instantly.
                        AnimatedContent(
                            targetState = resource,
                            modifier = Modifier.align(Alignment.Center),
                            transitionSpec = { fadeIn() togetherWith fadeOut() },
                            label = "noting_corner_icon"
                        ) { icon ->
                            Image(
                                painter = painterResource(icon),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                    }
                    // A 56dp corner graphic, larger than the 40dp badge, nudged 0.5dp right and
                    // up; the parent's clip trims whatever extends past the card shape.
                    Image(
                        painter = painterResource(Res.drawable.noting_card_corner),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(0.5.dp, (-0.5).dp)
                            .size(56.dp)
                    )
                }
            }
        }
    }
}
