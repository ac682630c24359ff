/*
 * Draws, inside a column, a 24 dp circular badge aligned to the end edge, then an 8 dp gap, then a
 * 16 dp full-width progress bar. The badge uses the given color, or the theme badge color when the
 * color is null. It shows the supplied image, or a question mark when the image is null. The bar
 * is drawn by ProgressBarFill, which needs the BoxWithConstraints scope to read the available
 * width.
 */
package com.zalvazo.notapp.features.noting.presentation.home.ui.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun ColumnScope.ProgressBarBadge(
    color: Color?,
    image: DrawableResource?,
    shape: RoundedCornerShape,
    brush: Brush,
    text: String,
    textColor: Color,
    progress: State<Float>,
) {
    val badgeColor = color ?: MaterialTheme.appColors.badge

    Box(
        modifier = Modifier
            .size(24.dp)
            .align(Alignment.End)
            .background(badgeColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The image fills the badge's square bounds and is not clipped to the circle, so an opaque
        // square image can cover the corners outside it.
        if (image != null) {
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        } else {
            Text(
                "?",
                modifier = Modifier.offset(y = (-2).dp),
                color = MaterialTheme.colorScheme.surface,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
    androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
    // BoxWithConstraints supplies maxWidth, which ProgressBarFill multiplies by progress to size
    // the fill.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
    ) {
        ProgressBarFill(
            shape = shape,
            brush = brush,
            text = text,
            textColor = textColor,
            progress = progress
        )
    }
}
