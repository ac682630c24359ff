/*
 * Draws an animated, pressable checkbox from three stacked rounded boxes and toggles it on click.
 * The inner 32dp face handles clicks, and the press and release events from its interaction source
 * drive two Animatables that slide the face and the first 34dp box down by up to 4dp and back. A
 * third Animatable, tickProgress, follows checked and sets the stroke width of a check mark drawn
 * on the face. No checked state is kept here: a click reports the negated value through
 * onCheckedChange, and the caller must pass the new value back in.
 */
package com.zalvazo.notapp.core.presentation.ui.checkboxvalidator

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun NotCheckBox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The same instance is passed to clickable below, which is what lets the LaunchedEffect see
    // press events from the face.
    val interactionSource = remember { MutableInteractionSource() }

    val density = LocalDensity.current
    // Both maximum offsets are converted to pixels because Animatable and IntOffset work in
    // pixels; for example, 4dp at density 2.75 is 11px.
    val yMaxLinkOffset = with(density) { 4.dp.toPx() }
    val yMaxRearPlateOffset = with(density) { 4.dp.toPx() }

    // Remembered so the current offset survives recomposition; both start at 0, the resting
    // position.
    val linkOffset = remember { Animatable(0f) }
    val rearPlateOffset = remember { Animatable(0f) }

    // Moves the plates while the checkbox is pressed and back on release
    LaunchedEffect(interactionSource, yMaxLinkOffset, yMaxRearPlateOffset) {
        // Each press or release starts new child coroutines so both offsets move together. A new
        // animateTo on the same Animatable cancels the run still in progress, so a quick release
        // reverses the motion from its current position. The effect is keyed on the pixel values,
        // so a density change restarts collection with new targets.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    launch { linkOffset.animateTo(yMaxLinkOffset) }
                    launch { rearPlateOffset.animateTo(yMaxRearPlateOffset) }
                }
                is PressInteraction.Release, is PressInteraction.Cancel -> {
                    launch { linkOffset.animateTo(0f) }
                    launch { rearPlateOffset.animateTo(0f) }
                }
            }
        }
    }

    val shape = RoundedCornerShape(8.dp)

    val animatedTopPlateColor = animateColorAsState(
        MaterialTheme.colorScheme.primary,
        animationSpec = tween(250, easing = FastOutSlowInEasing), label = "topPlateColor"
    )

    val animatedRearPlateColor by animateColorAsState(
        MaterialTheme.colorScheme.primary,
        animationSpec = tween(250, easing = FastOutSlowInEasing), label = "backPlateColor"
    )

    // Starts at its final value, so the first composition shows the tick already present or absent
    // instead of animating it in.
    val tickProgress = remember { Animatable(if (checked) 1f else 0f) }

    // Restarts on every change of checked, cancelling the previous run, and moves between 0 (no
    // tick) and 1 (full 3dp stroke).
    LaunchedEffect(checked) {
        tickProgress.animateTo(if (checked) 1f else 0f)
    }

    val tickAnimatedColor by animateColorAsState(
        targetValue = MaterialTheme.colorScheme.primary,
        label = "tickColor",
        animationSpec = tween(250, easing = FastOutSlowInEasing)
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Drawn first, so it sits behind the others; it moves down with rearPlateOffset while
        // pressed.
        Box(
            modifier = Modifier
                .offset { IntOffset(0, rearPlateOffset.value.roundToInt()) }
                .background(animatedTopPlateColor.value, shape)
                .size(34.dp)
        )

        // Stays at the full 4dp offset and is 2dp shorter than the 34dp box, so it shows below the
        // face as a lower edge.
        Box(
            modifier = Modifier
                .offset { IntOffset(0, yMaxLinkOffset.roundToInt()) }
                .background(animatedRearPlateColor, shape)
                .width(34.dp)
                .height(32.dp)
        )

        // This is the clickable face. The 1dp horizontal padding centers the 32dp square within
        // the 34dp boxes, and a full press lowers it by the same 4dp as the fixed box under it. It
        // is clipped before clickable so the ripple follows the rounded shape.
        Box(
            modifier = Modifier
                .padding(horizontal = 1.dp)
                .offset { IntOffset(0, linkOffset.value.roundToInt()) }
                .size(32.dp)
                .background(MaterialTheme.colorScheme.background, shape)
                .drawWithContent {
                    drawContent()
                    // Tick points are fractions of the face size; on a 32dp face the line runs
                    // from (8, 17.6) to (14.4, 24) to (24, 11.2) in dp.
                    val strokePath = Path().apply {
                        moveTo(size.width * 0.25f, size.height * 0.55f)
                        lineTo(size.width * 0.45f, size.height * 0.75f)
                        lineTo(size.width * 0.75f, size.height * 0.35f)
                    }
                    // Stroke width scales with progress, so at 0.5 it is 1.5dp; nothing is drawn
                    // while progress is 0, which leaves the unchecked face empty.
                    if (tickProgress.value > 0f) drawPath(
                        path = strokePath,
                        color = tickAnimatedColor,
                        style = Stroke(
                            width = tickProgress.value * 3.dp.toPx(),
                            cap = StrokeCap.Round,
                            join = StrokeJoin.Round
                        )
                    )
                }
                .clip(shape)
                .clickable(
                    interactionSource = interactionSource
                ) {
                    // Reports the opposite of the current value, so the tick changes only once the
                    // caller recomposes with the new checked.
                    onCheckedChange(!checked)
                }
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {  }
    }
}

/**
 * Linear interpolation from this offset toward target: fraction 0 gives this and 1 gives target.
 * From (0, 0) to (10, 20) at 0.5 the result is (5, 10), and fractions outside 0..1 extrapolate
 * past either end.
 */
fun Offset.lerp(target: Offset, fraction: Float): Offset {
    return Offset(
        x = this.x + (target.x - this.x) * fraction,
        y = this.y + (target.y - this.y) * fraction
    )
}
