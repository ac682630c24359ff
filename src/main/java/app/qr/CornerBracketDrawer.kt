/*
 * Paints the wrapped content, then a rounded bracket at each of the four corners of the drawing
 * area. Each bracket is two straight round-capped strokes joined by a quarter-circle arc, all 2dp
 * wide. Coordinates are derived once for the left and top edges, then mirrored against the width
 * and height for the right and bottom edges.
 */
package app.qr

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class CornerBracketDrawer(
    val armLength: Dp,
    val cornerRadius: Dp,
    val color: Color,
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) =
        with(scope) {
            // Drawing the content first puts the brackets on top of it.
            drawContent()
            val stroke = 2.dp.toPx()
            val arm = armLength.toPx()
            val r = cornerRadius.toPx()
            // A stroke is centred on its path, so insetting every coordinate by half the stroke
            // width keeps each bracket fully inside the bounds.
            val offset = stroke / 2f
            val w = size.width
            val h = size.height

            // At 2x density with armLength 20dp and cornerRadius 8dp, stroke is 4px, offset 2 and
            // r 16, giving arcStart 18, armEnd 42 and arcSize 32. Each straight arm runs from
            // where its arc ends to armEnd.
            val arcStart = offset + r
            val armEnd = offset + arm
            val arcSize = r * 2f

            // With w = 200 the right side mirrors those values: rArcStart 166, rArmEnd 158 and
            // rCornerStart 182.
            val rArcStart = w - offset - arcSize
            val rArmEnd = w - offset - arm
            val rCornerStart = w - offset - r

            // The same mirroring is applied against the height for the two bottom corners.
            val bArcStart = h - offset - arcSize
            val bArmEnd = h - offset - arm
            val bCornerStart = h - offset - r

            // Top-left: top horizontal
            drawLine(color, Offset(arcStart, offset), Offset(armEnd, offset), stroke, StrokeCap.Round)
            // Top-left: left vertical
            drawLine(color, Offset(offset, arcStart), Offset(offset, armEnd), stroke, StrokeCap.Round)
            // Top-left: corner arc (180° → 270°)
            drawArc(color, 180f, 90f, false, Offset(offset, offset), Size(arcSize, arcSize), style = Stroke(width = stroke, cap = StrokeCap.Round))

            // Top-right: top horizontal
            drawLine(color, Offset(rArmEnd, offset), Offset(rCornerStart, offset), stroke, StrokeCap.Round)
            // Top-right: right vertical
            drawLine(color, Offset(w - offset, arcStart), Offset(w - offset, armEnd), stroke, StrokeCap.Round)
            // Top-right: corner arc (270° → 360°)
            drawArc(color, 270f, 90f, false, Offset(rArcStart, offset), Size(arcSize, arcSize), style = Stroke(width = stroke, cap = StrokeCap.Round))

            // Bottom-left: left vertical
            drawLine(color, Offset(offset, bArmEnd), Offset(offset, bCornerStart), stroke, StrokeCap.Round)
            // Bottom-left: bottom horizontal
            drawLine(color, Offset(arcStart, h - offset), Offset(armEnd, h - offset), stroke, StrokeCap.Round)
            // Bottom-left: corner arc (90° → 180°)
            drawArc(color, 90f, 90f, false, Offset(offset, bArcStart), Size(arcSize, arcSize), style = Stroke(width = stroke, cap = StrokeCap.Round))

            // Bottom-right: right vertical
            drawLine(color, Offset(w - offset, bArmEnd), Offset(w - offset, bCornerStart), stroke, StrokeCap.Round)
            // Bottom-right: bottom horizontal
            drawLine(color, Offset(rArmEnd, h - offset), Offset(rCornerStart, h - offset), stroke, StrokeCap.Round)
            // Bottom-right: corner arc (0° → 90°)
            drawArc(color, 0f, 90f, false, Offset(rArcStart, bArcStart), Size(arcSize, arcSize), style = Stroke(width = stroke, cap = StrokeCap.Round))
        }
}
