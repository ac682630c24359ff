package app.ui.modifier

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Builds the two outlines of [doubleStroke] for the current size: the shape's own, and the same
 * shape grown by the offset on every side, which [OutlineBorderDrawer] draws shifted back by it.
 */
class DoubleStrokeDrawBlock(
    private val outlineWidth: Dp,
    private val innerStrokeWidth: Dp,
    private val offsetDp: Dp,
    private val shape: Shape,
    private val outlineColor: Color,
    private val innerColor: Color,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = with(scope) {
        val offset = offsetDp.toPx()
        val outline = shape.createOutline(size, layoutDirection, this)
        val inner = shape.createOutline(Size(size.width + 2 * offset, size.height + 2 * offset), layoutDirection, this)
        onDrawBehind(
            OutlineBorderDrawer(outline, outlineColor, outlineWidth.toPx(), offset, inner, innerColor, innerStrokeWidth.toPx())
        )
    }
}
