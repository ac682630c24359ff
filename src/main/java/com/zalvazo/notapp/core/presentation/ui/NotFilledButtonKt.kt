/*
 * Draws a 48 dp rounded button as two stacked layers: a fixed shadow shifted 4 dp right and down,
 * and a clickable foreground that slides onto that shadow while pressed and slides back on release
 * or cancel. Press state reaches the animation through a shared MutableInteractionSource:
 * clickable emits PressInteraction events into it, and a LaunchedEffect turns them into an
 * Animatable offset that is read at layout time. Colours cross-fade with tween animations when
 * enabled flips, and a tap runs onClick only after a coroutine delay. The text wrapper turns a
 * String into an AnnotatedString. The slot variant keeps the enabled look and hands the animated
 * text colour to the caller's content.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui.modifier.neonBorder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.theme2.appColors
import unnamed.NotLoadingIndicator
import kotlin.math.roundToInt

/**
 * Label button whose look and clickability follow enabled, and whose label cross-fades into a
 * loading indicator while loading is true. A tap does not call onClick directly: onClick runs
 * delayMillis later (250 ms by default) in a coroutine tied to this composition, so it never runs
 * if the button leaves composition before the delay ends. horizontalPadding insets the button
 * inside the full width that modifier gives it. cornerRadius shapes the shadow, the fill, the
 * border and the clip alike.
 */
@Composable
fun NotFilledButton(
    buttonText: AnnotatedString,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    horizontalPadding: Dp,
    delayMillis: Int = 250,
    loading: Boolean = false,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge,
    cornerRadius: Dp = 16.dp,
) {

    // The outer box spans the width given by modifier. clip = false on this layer and on the inner
    // one keeps them from clipping their children, so the shadow shifted 4 dp can extend past
    // their bounds.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer { clip = false },
        contentAlignment = Alignment.Center
    ) {
        // Padding is applied before the inner layout, so the button is the outer width minus twice
        // horizontalPadding; for example, 360 dp minus 2 × 24 dp leaves 312 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .graphicsLayer { clip = false }
        ) {

            // --- Press shadow/offset tracking ---
            val rippleInteractionSource = remember { MutableInteractionSource() }
            // The click handler uses this scope to run the delayed onClick. The scope is cancelled
            // when this composable leaves composition, and any pending click is cancelled with it.
            val scope = rememberCoroutineScope()
            // A null indication removes the ripple when disabled. clickable is also disabled
            // below, so no press is reported and the foreground stays put.
            val indication = if (enabled) {
                ripple(color = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f))
            } else {
                null
            }

            val density = LocalDensity.current
            // Offset in pixels for the current density: 4 dp is 8 px at density 2.0 and 12 px at
            // 3.0. The shadow layer uses it as its position and the press effect uses it as its
            // target, so the pressed foreground lands exactly on the shadow.
            val shadowOffsetPx = with(density) { 4.dp.toPx() }
            // Current shift of the foreground in pixels, 0 at rest. It is remembered so it
            // survives recomposition, and only the press effect below writes to it.
            val animatedShadowOffset = remember { Animatable(0f) }

            // One shape serves the shadow fill, the foreground fill and the border, so their
            // corners match; the clip below builds an equal shape from cornerRadius.
            val shape = RoundedCornerShape(cornerRadius)

            // --- Animated values ---
            val strokeColor by animateColorAsState(
                targetValue = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.appColors.MessageBorder,
                animationSpec = tween(durationMillis = 650, easing = FastOutSlowInEasing),
                label = "strokeColor"
            )

            // Foreground fill: primary at half alpha when enabled. When disabled it uses the
            // opaque border colour, so the disabled button is filled solid rather than tinted.
            val glowColor by animateColorAsState(
                targetValue = if (enabled) MaterialTheme.colorScheme.primary.copy(alpha = 0.5f) else MaterialTheme.appColors.MessageBorder,
                animationSpec = tween(durationMillis = 650, easing = FastOutSlowInEasing),
                label = "glowTint"
            )

            // Shadow fill. Its 550 ms tween is 100 ms shorter than the stroke and glow tweens, so
            // the shadow finishes changing first.
            val bgColor by animateColorAsState(
                targetValue = if (enabled) MaterialTheme.appColors.SecondaryBackground else MaterialTheme.appColors.MessageBorder.copy(alpha = 0.5f),
                animationSpec = tween(durationMillis = 550, easing = FastOutSlowInEasing),
                label = "bgColor"
            )

            // Used only as an argument to neonBorder, which is applied only while enabled.
            val containerColor by animateColorAsState(
                targetValue = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.appColors.MessageBorder,
                animationSpec = tween(durationMillis = 650, easing = FastOutSlowInEasing),
                label = "containerColor"
            )

            // The text colour changes in 250 ms, faster than the 550 to 650 ms of the surfaces
            // around it.
            val textColor by animateColorAsState(
                targetValue = if (enabled) MaterialTheme.colorScheme.onBackground else MaterialTheme.appColors.Subtext,
                animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
                label = "textColor"
            )

            // Moves the foreground onto its shadow while it is pressed
            LaunchedEffect(rippleInteractionSource, enabled, shadowOffsetPx) {
                // Collects only while enabled. The effect restarts whenever enabled or the
                // pixel offset changes.
                if (enabled) {
                    // collectLatest cancels an unfinished animateTo when a newer interaction
                    // arrives. A quick release therefore interrupts the 50 ms press move and
                    // animates back from wherever the offset had reached. Any interaction other
                    // than Press, Release or Cancel returns early and leaves the offset unchanged.
                    rippleInteractionSource.interactions.collectLatest { interaction ->
                        val targetOffset = when (interaction) {
                            is PressInteraction.Press -> shadowOffsetPx
                            is PressInteraction.Release,
                            is PressInteraction.Cancel -> 0f
                            else -> return@collectLatest
                        }

                        // Skips animateTo when the offset is already at the target, for example a
                        // Release arriving after a Cancel when both aim for 0f.
                        if (targetOffset != animatedShadowOffset.value) {
                            // The press moves in 50 ms and the return takes 100 ms; at density 2.0
                            // the foreground travels 8 px on each axis in both directions.
                            animatedShadowOffset.animateTo(
                                targetValue = targetOffset,
                                animationSpec = tween(durationMillis = if (targetOffset > 0) 50 else 100)
                            )
                        }
                    }
                }
            }

            // The container and both layers share this fixed height, so before any offset is
            // applied the shadow sits directly behind the foreground.
            val height = 48.dp

            // Stacks the shadow and the foreground, centred, in one 48 dp box. The shadow is drawn
            // first, so the foreground covers it and only its shifted edge shows at rest. The
            // shadow fills 99 % of the width (a 312 dp button gives about 309 dp) and is centred
            // before it is shifted.
            Box(
                modifier = Modifier.height(height),
                contentAlignment = Alignment.Center
            ) {

                // --- Shadow layer ---
                Box(
                    modifier = Modifier
                        .offset { IntOffset(shadowOffsetPx.roundToInt(), shadowOffsetPx.roundToInt()) }
                        .fillMaxWidth(0.99f)
                        .background(bgColor, shape)
                        .height(height)
                )

                // --- Foreground layer ---
                Box(
                    modifier = Modifier
                        .offset { IntOffset(animatedShadowOffset.value.roundToInt(), animatedShadowOffset.value.roundToInt()) }
                        .fillMaxWidth()
                        .height(height)
                        .background(glowColor, shape)
                        .border(BorderStroke(1.dp, strokeColor), shape)
                        .then(if (enabled) Modifier.neonBorder(cornerRadius, glowColor, containerColor) else Modifier)
                        .clip(RoundedCornerShape(cornerRadius))
                        .clickable(
                            interactionSource = rippleInteractionSource,
                            indication = indication,
                            enabled = enabled
                        ) {
                            // While loading, a tap still ripples and still pushes the foreground
                            // down, but no onClick is scheduled. loading is checked when the tap
                            // happens, not when the delay ends.
                            if (!loading) {
                                // Each accepted tap launches its own delayed call, so two taps
                                // within the delay produce two onClick calls.
                                scope.launch {
                                    // onClick runs delayMillis after the tap; at the default 250
                                    // ms the 50 ms press move has already finished. A zero or
                                    // negative value resumes without waiting.
                                    delay(delayMillis.toLong())
                                    onClick()
                                }
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {

                    // Drives the cross-fade: at 0 only the label shows and at 1 only the
                    // indicator. The two alphas always sum to 1, so at 0.25 the text is drawn at
                    // 0.75.
                    val loadingAlpha by animateFloatAsState(
                        targetValue = if (loading) 1f else 0f,
                        animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
                        label = "btn-loading-alpha"
                    )

                    // --- Button content ---
                    Box(contentAlignment = Alignment.Center) {
                        // The label and the indicator are stacked in the same centred box, so they
                        // occupy the same spot. maxLines = 1 keeps the label to a single line
                        // inside the fixed 48 dp height.
                        Text(
                            modifier = Modifier.graphicsLayer {
                                alpha = 1f - loadingAlpha
                            },
                            text = buttonText,
                            style = textStyle,
                            maxLines = 1,
                            color = textColor,
                            textAlign = TextAlign.Center
                        )

                        Box(
                            modifier = Modifier.graphicsLayer {
                                alpha = loadingAlpha
                            },
                            contentAlignment = Alignment.Center
                        ) {
                            // The indicator stays composed even at alpha 0, so it is laid out in
                            // every state and only its visibility changes.
                            NotLoadingIndicator(Modifier.graphicsLayer { clip = false })
                        }
                    }
                }
            }
        }
    }
}

/**
 * Convenience overload that wraps a plain String in an AnnotatedString with no styles and forwards
 * every other argument unchanged. Unlike the base button, it defaults horizontalPadding to 24 dp.
 */
@Composable
fun NotFilledButtonText(
    text: String,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    horizontalPadding: Dp = 24.dp,
    delayMillis: Int = 250,
    loading: Boolean = false,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge,
    cornerRadius: Dp = 16.dp,
) {
    NotFilledButton(
        buttonText = AnnotatedString(text = text),
        enabled = enabled,
        modifier = modifier,
        onClick = onClick,
        horizontalPadding = horizontalPadding,
        delayMillis = delayMillis,
        loading = loading,
        textStyle = textStyle,
        cornerRadius = cornerRadius
    )
}

/**
 * Slot variant that always uses the enabled look. content is drawn with the animated text
 * colour and takes over the label's role.
 */
@Composable
fun NotFilledButton(
    modifier: Modifier,
    onClick: () -> Unit,
    horizontalPadding: Dp,
    delayMillis: Int,
    cornerRadius: Dp = 16.dp,
    content: @Composable (
        color: Color
    ) -> Unit,
) {

    // Same layout as the label button: full width, padded by horizontalPadding, and unclipped so
    // the shifted shadow can show.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer { clip = false },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .graphicsLayer { clip = false }
        ) {

            // --- Press shadow/offset tracking ---
            val rippleInteractionSource = remember { MutableInteractionSource() }
            val scope = rememberCoroutineScope()
            // The ripple is always present here because this variant has no disabled state.
            val indication = ripple(color = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f))

            val density = LocalDensity.current
            // Like the label button, the shadow position and the press target share this one pixel
            // value, so a pressed button still sits exactly on its shadow.
            val shadowOffsetPx = with(density) { 4.dp.toPx() }
            val animatedShadowOffset = remember { Animatable(0f) }

            val shape = RoundedCornerShape(cornerRadius)

            // --- Animated values ---
            val strokeColor by animateColorAsState(
                targetValue = MaterialTheme.colorScheme.primary,
                animationSpec = tween(durationMillis = 650, easing = FastOutSlowInEasing),
                label = "strokeColor"
            )

            val glowColor by animateColorAsState(
                targetValue = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                animationSpec = tween(durationMillis = 650, easing = FastOutSlowInEasing),
                label = "glowTint"
            )

            val bgColor by animateColorAsState(
                targetValue = MaterialTheme.appColors.SecondaryBackground,
                animationSpec = tween(durationMillis = 550, easing = FastOutSlowInEasing),
                label = "bgColor"
            )

            val containerColor by animateColorAsState(
                targetValue = MaterialTheme.colorScheme.primary,
                animationSpec = tween(durationMillis = 650, easing = FastOutSlowInEasing),
                label = "containerColor"
            )

            val textColor by animateColorAsState(
                targetValue = MaterialTheme.colorScheme.onBackground,
                animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
                label = "textColor"
            )

            // Moves the foreground onto its shadow while it is pressed
            LaunchedEffect(rippleInteractionSource, true, shadowOffsetPx) {
                // Collects unconditionally. The constant true key means only a new interaction
                // source or a new pixel offset, such as after a density change, restarts the
                // effect.
                rippleInteractionSource.interactions.collectLatest { interaction ->
                    val targetOffset = when (interaction) {
                        is PressInteraction.Press -> shadowOffsetPx
                        is PressInteraction.Release,
                        is PressInteraction.Cancel -> 0f
                        else -> return@collectLatest
                    }

                    if (targetOffset != animatedShadowOffset.value) {
                        animatedShadowOffset.animateTo(
                            targetValue = targetOffset,
                            animationSpec = tween(durationMillis = if (targetOffset > 0) 50 else 100)
                        )
                    }
                }
            }

            val height = 48.dp

            // Same two-layer stack as the label button: a fixed 99 % width shadow underneath, and
            // the pressable foreground on top.
            Box(
                modifier = Modifier.height(height),
                contentAlignment = Alignment.Center
            ) {

                // --- Shadow layer ---
                Box(
                    modifier = Modifier
                        .offset { IntOffset(shadowOffsetPx.roundToInt(), shadowOffsetPx.roundToInt()) }
                        .fillMaxWidth(0.99f)
                        .background(bgColor, shape)
                        .height(height)
                )

                // --- Foreground layer ---
                Box(
                    modifier = Modifier
                        .offset { IntOffset(animatedShadowOffset.value.roundToInt(), animatedShadowOffset.value.roundToInt()) }
                        .fillMaxWidth()
                        .height(height)
                        .background(glowColor, shape)
                        .border(BorderStroke(1.dp, strokeColor), shape)
                        .then(Modifier.neonBorder(cornerRadius, glowColor, containerColor))
                        .clip(RoundedCornerShape(cornerRadius))
                        .clickable(
                            interactionSource = rippleInteractionSource,
                            indication = indication,
                            enabled = true
                        ) {
                            // There is no loading check here, so every tap schedules onClick after
                            // delayMillis, which has no default in this overload.
                            scope.launch {
                                delay(delayMillis.toLong())
                                onClick()
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {

                    // The target is fixed at 0f, so the value stays 0: the content is drawn at
                    // full opacity and the indicator below stays transparent.
                    val loadingAlpha by animateFloatAsState(
                        targetValue = 0f,
                        animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
                        label = "btn-loading-alpha"
                    )

                    // --- Button content ---
                    Box(contentAlignment = Alignment.Center) {
                        Box(
                            modifier = Modifier.graphicsLayer {
                                alpha = 1f - loadingAlpha
                            }
                        ) {
                            // content receives the animated text colour. With a constant target,
                            // it settles on onBackground and animates only when the theme's colour
                            // changes.
                            content(textColor)
                        }

                        Box(
                            modifier = Modifier.graphicsLayer {
                                alpha = loadingAlpha
                            },
                            contentAlignment = Alignment.Center
                        ) {
                            NotLoadingIndicator(Modifier.graphicsLayer { clip = false })
                        }
                    }
                }
            }
        }
    }
}
