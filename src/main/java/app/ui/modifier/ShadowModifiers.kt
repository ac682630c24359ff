/*
 * Provides two shadow modifiers built on Compose dropShadow. cardDropShadow casts a shadow
 * straight down by offsetY, with configurable blur radius and spread, and defaults to black at 0.8
 * alpha. neonBottomGlow casts a colored glow below the shape, then clips to that same shape and
 * optionally fills it, so the glow is drawn around the clipped content.
 */
package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.cardDropShadow(
    shape: Shape = RoundedCornerShape(8.dp),
    color: Color = Color.Black.copy(alpha = 0.8f),  // Default is black shadow
    offsetY: Dp = 4.dp,
    radius: Dp = 8.dp,
    spread: Dp = 0.dp
) = this.dropShadow(shape, Shadow(
    radius = radius,
    color = color,
    spread = spread,
    offset = DpOffset(0.dp, offsetY)
))

/**
 * cornerRadius matters only when shape is null. The glow color's alpha is replaced with 0.35,
 * whatever alpha was passed in.
 */
@Composable
fun Modifier.neonBottomGlow(
    cornerRadius: Dp,
    glowColor: Color,
    backgroundColor: Color? = MaterialTheme.colorScheme.background,
    shape: RoundedCornerShape? = null,
    offsetY: Dp = 6.dp,   // только вниз
    radius: Dp = 16.dp,
    spread: Dp = 2.dp
): Modifier {
    // если форма не передана — берём RoundedCornerShape с заданным радиусом
    val usedShape = shape ?: RoundedCornerShape(cornerRadius)

    // Order matters: the shadow is applied before the clip, so the clip does not cut off the glow
    // outside the shape. The background comes after the clip, so it fills only the rounded area.
    return this
        .dropShadow(
            shape = usedShape,
            shadow = Shadow(
                radius = radius,
                color = glowColor.copy(alpha = 0.35f),
                spread = spread,
                offset = DpOffset(0.dp, offsetY)
            )
        )
        .clip(usedShape)
        .then(
            if (backgroundColor != null) {
                Modifier.background(backgroundColor)
            } else {
                // A null backgroundColor adds an empty Modifier, so nothing is painted under the
                // content inside the clip.
                Modifier
            }
        )
}
