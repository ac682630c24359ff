/*
 * Draws a seek bar at the bottom of the enclosing box, built on a Material 3 slider with a custom
 * thumb and a two-layer track. Dragging writes the fraction into the shared slider state and
 * raises the seeking flag, which stops position syncing from overwriting it. Releasing clears the
 * flag and seeks to the last fraction. The variant value picks both the thumb style and how the
 * track's rounded shape is applied.
 */
package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun BoxScope.VideoSliderContent(
    dotColor: Color,
    activeTrackColor: Color,
    inactiveTrackColor: Color,
    sliderValue: MutableState<Float>,
    isSeeking: MutableState<Boolean>,
    variant: Int,
    onSeekStarted: () -> Unit,
    seekTo: (Float) -> Unit,
) {
    val modifier = Modifier
        .align(Alignment.BottomCenter)
        .fillMaxWidth()
        .padding(horizontal = 12.dp, vertical = 0.dp)
        .height(24.dp)

    val colors = SliderDefaults.colors(
        thumbColor = dotColor,
        activeTrackColor = activeTrackColor,
        inactiveTrackColor = inactiveTrackColor,
        activeTickColor = Color.Transparent,
        inactiveTickColor = Color.Transparent
    )

    // Remembered so the same lambda reaches Slider across recompositions while onSeekStarted is
    // unchanged; isSeeking and sliderValue are not keys, so new state objects passed later would
    // not be picked up.
    val onValueChange = remember(onSeekStarted) {
        { fraction: Float ->
            onSeekStarted()
            // Raising the flag stops the sync step from replacing the dragged value with the
            // player's position.
            isSeeking.value = true
            sliderValue.value = fraction
        }
    }

    val onValueChangeFinished = remember(seekTo, onSeekStarted) {
        {
            onSeekStarted()
            isSeeking.value = false
            // Seeks to the value last written by onValueChange, a fraction from 0 to 1; the flag
            // has already been cleared, so syncing resumes.
            seekTo(sliderValue.value)
        }
    }

    Slider(
        value = sliderValue.value,
        onValueChange = onValueChange,
        onValueChangeFinished = onValueChangeFinished,
        modifier = modifier,
        colors = colors,
        steps = 0,
        thumb = SliderDotContent(dotColor, variant == 0),
        track = { sliderPositions ->
            val fraction = sliderPositions.coercedValueAsFraction

            // Variant 0 draws a rounded background; any other variant clips to the rounded shape first.
            val inactiveModifier = when (variant) {
                0 -> Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(inactiveTrackColor, RoundedCornerShape(50))
                else -> Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .clip(RoundedCornerShape(50))
                    .background(inactiveTrackColor)
            }

            Box(
                modifier = inactiveModifier
            ) {
                // This is the active fill: its width is the track width times the fraction, so
                // 0.25 fills a quarter of the 2 dp bar.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(fraction)
                        .background(activeTrackColor)
                )
            }
        }
    )
}
