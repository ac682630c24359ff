/*
 * Draws a fixed 56×16 dp rounded bar showing progress toward a capacity, with a "done/total"
 * label. Both inputs are clamped first, so null, negative or overflowing values still give a fill
 * fraction within 0..1 and a consistent label. The fraction and the highlight-dependent color go
 * to progressFill, drawn under the centered text inside a double-stroked box that shares the same
 * shape.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import app.ui.modifier.doubleStroke

@Composable
fun CapacityProgressBox(
    capacity: Int?,
    progress: Int?,
    highlighted: Boolean,
    modifier: Modifier,
) {
    // A 99 dp radius is more than half the 16 dp height, so both ends come out fully rounded.
    val shape = RoundedCornerShape(99.dp)

    // A missing or negative capacity counts as zero.
    val maxProgress: Int = capacity?.coerceAtLeast(0) ?: 0

    // Clamp the progress to 0..capacity and the fraction to 0..1.
    val safeProgress: Int = (progress ?: 0).coerceIn(0, maxProgress)
    // With capacity 8 and progress 10, safeProgress becomes 8 and the fraction 1.0; the zero
    // branch avoids dividing by zero.
    val progressFraction: Float =
        (if (maxProgress > 0) {
            (safeProgress.toFloat() / maxProgress.toFloat())
        } else {
            0f
        }).coerceIn(0f, 1f)

    val fillColor: Color = if (highlighted) {
        MaterialTheme.appColors.highlight
    } else {
        MaterialTheme.appColors.muted
    }

    val borderColor: Color = if (highlighted) {
        MaterialTheme.appColors.highlight
    } else {
        MaterialTheme.appColors.muted
    }

    val backgroundColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)
    // The label shows the clamped value, so progress 10 of capacity 8 reads "8/8".
    val label: String = if (maxProgress > 0) {
        "$safeProgress/$maxProgress"
    } else {
        "0/0"
    }

    Box(
        modifier = modifier
            .height(16.dp)
            .width(56.dp)
            .doubleStroke(shape, borderColor, backgroundColor, outlineWidth = 0.25.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Lay out the fill left to right regardless of the locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Reusing the box's shape keeps the fill's corners matching the outline.
            progressFill(
                shape = shape,
                progress = progressFraction,
                background = fillColor,
            )
        }

        // Declared after the fill, so the label paints on top of it; the 1 dp upward offset nudges
        // it visually.
        Text(
            text = label,
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = (-1).dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center,
        )
    }
}
