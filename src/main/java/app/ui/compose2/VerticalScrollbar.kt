/*
 * Draws a thin vertical scrollbar for a ScrollState on a Canvas: first a rounded track, then a
 * rounded thumb. The thumb's height follows the ratio of the visible height to the total content
 * height, with a minimum size. Its position follows the share of the scroll range already
 * scrolled. Scroll values are read inside the draw lambda, so the bar redraws as the scroll moves.
 */
package app.ui.compose2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun VerticalScrollbar(
    scrollState: ScrollState,
    modifier: Modifier,
    thickness: Dp = 2.dp,
    minThumbHeight: Dp = 28.dp,
) {
    val trackColor = MaterialTheme.colorScheme.surface
    val thumbColor = Color(0xFFE7D9FF)

    Canvas(modifier = modifier.width(thickness).fillMaxHeight()) {
        val trackW = size.width
        val trackH = size.height
        // A corner radius of half the width rounds the track and the thumb into pills.
        val cornerR = CornerRadius(trackW / 2f, trackW / 2f)

        // Track
        drawRoundRect(
            color = trackColor,
            topLeft = Offset(0f, 0f),
            size = Size(trackW, trackH),
            cornerRadius = cornerR
        )

        // Content / viewport metrics
        val viewport = trackH
        // Content height is taken as the canvas height plus maxValue, since the canvas fills the
        // viewport height.
        val max = scrollState.maxValue.toFloat()
        val content = viewport + max
        if (content <= 0f) return@Canvas

        val minThumbPx = minThumbHeight.toPx()
        // Example: viewport 1000 and max 3000 give content 4000 and a thumb of 250. A very large
        // max shrinks the ratio, so the thumb is raised to minThumbPx, then capped at the viewport
        // height.
        val thumbH = maxOf(minThumbPx, (viewport / content) * viewport).coerceAtMost(viewport)

        // Map scroll value → thumb Y in [0, viewport - thumbH]
        val scrolled = scrollState.value.toFloat()
        // Example: with scrolled 1500 of max 3000 and trackRemain 750, thumbY is 375. When max is
        // 0, the thumb sits at 0 and the division is skipped.
        val trackRemain = (viewport - thumbH).coerceAtLeast(0f)
        val thumbY =
            if (max <= 0f) 0f else (scrolled / max) * trackRemain

        drawRoundRect(
            color = thumbColor,
            topLeft = Offset(0f, thumbY.coerceIn(0f, trackRemain)),
            size = Size(trackW, thumbH),
            cornerRadius = cornerR
        )
    }
}
