/*
 * Supplies a placeholder highlight that paints a radial gradient fading from transparent to the
 * highlight color and back to transparent, centered on the top-left corner, with a radius that
 * grows with the animated scale. Equality and hashing use the color and the animation spec.
 */
package com.velvivio.compose.placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.max

class Shimmer(
  private val highlightColor: Color,
  override val animationSpec: InfiniteRepeatableSpec<Float>,
) : PlaceholderHighlight {

  override fun brush(scale: Float, size: Size): Brush {
    val colors = listOf(
      highlightColor.copy(alpha = 0f),
      highlightColor,
      highlightColor.copy(alpha = 0f),
    )

    // The radius is twice the longer side times scale, so a 100x50 size at scale 0.5 gives 100.
    // The 0.01 floor keeps the radius positive when scale or size is zero.
    return Brush.radialGradient(
      colors = colors,
      center = Offset(0f, 0f),
      radius = (max(size.width, size.height) * scale * 2)
        .coerceAtLeast(0.01f),
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Shimmer) return false

    if (highlightColor != other.highlightColor) return false
    if (animationSpec != other.animationSpec) return false

    return true
  }

  override fun hashCode(): Int {
    var result = highlightColor.hashCode()
    result = 31 * result + animationSpec.hashCode()
    // progressForMaxAlpha is fixed at 0.6
    result = 31 * result + 0.6f.hashCode()
    return result
  }

  override fun toString(): String =
    "Shimmer(highlightColor=$highlightColor, animationSpec=$animationSpec, progressForMaxAlpha=0.6)"
}
