package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * A shadow in [color] around [shape], moved down by [offsetY]; a non-null [backgroundColor] then
 * fills the shape.
 */
fun Modifier.coloredShadow(
    shape: Shape,
    color: Color,
    offsetY: Dp = 0.dp,
    blur: Dp = 8.dp,
    spread: Dp = 0.dp,
    backgroundColor: Color? = null,
): Modifier = this
    .dropShadow(shape, Shadow(radius = blur, color = color, spread = spread, offset = DpOffset(0.dp, offsetY)))
    .then(if (backgroundColor != null) Modifier.background(backgroundColor, shape) else Modifier)

/** A neon glow in [borderColor] on every side of [shape], which [backgroundColor] fills. */
fun Modifier.neonGlow(shape: Shape, borderColor: Color, backgroundColor: Color): Modifier =
    coloredShadow(shape, borderColor, blur = 16.dp, spread = 2.dp, backgroundColor = backgroundColor)
