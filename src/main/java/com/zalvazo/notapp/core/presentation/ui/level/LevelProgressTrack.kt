/*
 * Draws the filled part of a level progress bar as a rounded rectangle whose width grows from zero
 * to the given fraction of the width. Each change of the target restarts a two-second animation.
 * The draw block reads the animated value, so each frame only redraws and does not re-lay out.
 */
package com.zalvazo.notapp.core.presentation.ui.level

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LevelProgressTrack(
    progress: Float,
    gradientColors: List<Color>,
    modifier: Modifier = Modifier,
) {
    // Offset the fill slightly ahead of the progress, clamped to the track.
    val fillProgress = (progress + 0.01f).coerceIn(0f, 1f)
    // Remembered so recomposition keeps the running animation; progress 0.5 targets 0.51, and
    // 0.995 is clamped to 1.
    val animatedWidth = remember { Animatable(0f) }
    // Restart the fill from zero whenever the target changes.
    LaunchedEffect(fillProgress) {
        // Snapping first makes every change animate up from empty, even when the new target is
        // lower than the current fill.
        animatedWidth.snapTo(0f)
        animatedWidth.animateTo(
            fillProgress,
            tween(durationMillis = 2000, easing = FastOutSlowInEasing),
        )
    }
    val currentFill = animatedWidth.asState()

    Box(
        modifier = modifier
            .padding(4.dp)
            .fillMaxHeight()
            .fillMaxWidth()
            .drawWithContent {
                // This is 8 dp in pixels. The gradient ends at the filled width, so its full
                // colour range spans only the filled part.
                val radius = 8f * density
                drawRoundRect(
                    brush = Brush.horizontalGradient(gradientColors, endX = size.width * currentFill.value),
                    size = Size(size.width * currentFill.value, height = size.height),
                    cornerRadius = CornerRadius(radius),
                )
            },
    )
}
