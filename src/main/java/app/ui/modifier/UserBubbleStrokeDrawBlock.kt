package app.ui.modifier

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Draws the user bubble's outline (square bottom-start corner) over its content: a band in
 * [shadowColor] that trims the edge, then a thin line in [strokeColor].
 */
class UserBubbleStrokeDrawBlock(
    private val strokeColor: Color,
    private val shadowColor: Color,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = with(scope) {
        val outline = RoundedCornerShape(24.dp, 24.dp, 24.dp, 0.dp).createOutline(size, layoutDirection, this)
        val width = 1.dp.toPx()
        onDrawWithContent {
            drawContent()
            drawOutline(outline, shadowColor, style = Stroke(width * 3))
            drawOutline(outline, strokeColor, style = Stroke(width))
        }
    }
}
