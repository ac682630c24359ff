/*
 * Stacks three layers in the parent box: a clipped noise-textured track, a gradient fill, and a
 * label at the start edge. The fill's width is the parent's maximum width times the progress
 * value. Both matchParentSize and maxWidth come from the BoxWithConstraintsScope receiver. Because
 * progress.value is read during composition, each change recomposes the bar.
 */
package com.zalvazo.notapp.features.noting.presentation.home.ui.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.features.home.presentation.ui.parts.NoiseBackgroundModifier
import app.theme2.appColors
import app.theme2.appTypography

@Composable
fun BoxWithConstraintsScope.ProgressBarFill(
    shape: RoundedCornerShape,
    brush: Brush,
    text: String,
    textColor: Color,
    progress: State<Float>
) {
    Box(
        modifier = Modifier
            .matchParentSize()
            .clip(shape)
            .let(
                NoiseBackgroundModifier(
                    baseColor = MaterialTheme.appColors.badge,
                    highlightColor = MaterialTheme.colorScheme.surface,
                    cellSizeDp = 1.dp,
                    tileSizeDp = 64.dp,
                    variant = 1
                )
            )
    )

    // Progress of zero or below draws no fill. For example, 0.4 on a 200 dp bar gives an 80 dp
    // fill.
    if (progress.value > 0f) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(maxWidth * progress.value)
                .clip(shape)
                .background(brush)
                .align(Alignment.CenterStart)
        )
    }
    // Declared last so that it draws above both the track and the fill.
    Text(
        text = text,
        modifier = Modifier
            .align(Alignment.CenterStart)
            .padding(start = 8.dp, end = 8.dp),
        color = textColor,
        style = MaterialTheme.appTypography.label
    )

}
