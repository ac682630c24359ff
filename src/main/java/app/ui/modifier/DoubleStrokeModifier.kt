/*
 * Adds a composable modifier that draws two strokes around a shape by giving a
 * DoubleStrokeDrawBlock to drawWithCache. The block is remembered against every input, so it is
 * rebuilt only when a width, the offset, the shape or a color changes. The inner stroke is fixed
 * at 0.5 dp, and the default outline color comes from the theme's primary color.
 */
package app.ui.modifier

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.doubleStroke(
    shape: Shape,
    outlineColor: Color = MaterialTheme.colorScheme.primary,
    innerColor: Color = Color.White,
    outlineWidth: Dp = 1.dp,
    offset: Dp = 0.dp
): Modifier {
    val innerStrokeWidth = 0.5.dp
    return this.drawWithCache(
        remember(outlineWidth, innerStrokeWidth, offset, shape, outlineColor, innerColor) {
            DoubleStrokeDrawBlock(
                outlineWidth = outlineWidth,
                innerStrokeWidth = innerStrokeWidth,
                offsetDp = offset,
                shape = shape,
                outlineColor = outlineColor,
                innerColor = innerColor
            )
        }
    )
}
