/*
 * Draws a fixed-height thumb over a surface-colored track that fills the given height. The thumb's
 * vertical offset is the current scroll fraction of the given ScrollState times the space left
 * below the thumb.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun VerticalScrollbar(
    state: ScrollState,
    modifier: Modifier,
    width: Dp = 2.dp,
    height: Dp = 28.dp,
) {
    val surfaceColor = MaterialTheme.colorScheme.surface
    // The thumb uses this fixed color, not a theme color.
    val thumbColor = Color(0xFFE7D9FF)

    Canvas(
        modifier = modifier
            .width(width)
            .fillMaxHeight(),
    ) {
        // Thumb position follows the scroll fraction
        val thumbHeight = height.toPx()
        val maxScroll = state.maxValue
        // With a 500px canvas, a 28dp thumb of 28px, value 300 and maxValue 600, the offset is 472
        // * 300 / 600 = 236px. When maxValue is zero, the thumb stays at the top.
        val thumbOffset =
            if (maxScroll > 0) (size.height - thumbHeight) * state.value / maxScroll else 0f
        // The track is drawn first so the thumb paints over it.
        drawRect(color = surfaceColor)
        drawRect(
            color = thumbColor,
            topLeft = Offset(0f, thumbOffset),
            size = Size(size.width, thumbHeight)
        )
    }
}
