package app.ui.compose2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The fill of [CapacityProgressBox]: a linear progress indicator in [background] over the whole
 * box, inset 1 dp and clipped to [shape], on the theme's background.
 */
@Composable
fun BoxScope.progressFill(shape: Shape, progress: Float, background: Color) {
    LinearProgressIndicator(
        progress = { progress },
        modifier = Modifier.matchParentSize().padding(1.dp).clip(shape),
        color = background,
        trackColor = MaterialTheme.colorScheme.background,
        gapSize = 0.dp,
        drawStopIndicator = {},
    )
}
