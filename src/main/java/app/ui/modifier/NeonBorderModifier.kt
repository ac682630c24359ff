package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * A glow on every side of the shape, where neonBottomGlow casts it downwards only. cornerRadius is
 * used only when shape is null; a null backgroundColor leaves the shape unfilled.
 */
fun Modifier.neonBorder(
    cornerRadius: Dp,
    glowColor: Color,
    backgroundColor: Color? = null,
    shape: Shape? = null,
): Modifier {
    val usedShape = shape ?: RoundedCornerShape(cornerRadius)
    return this
        .dropShadow(usedShape, Shadow(radius = 8.dp, color = glowColor.copy(alpha = 0.35f), spread = 1.dp, offset = DpOffset(0.dp, 0.dp)))
        .clip(usedShape)
        .then(if (backgroundColor != null) Modifier.background(backgroundColor) else Modifier)
}
