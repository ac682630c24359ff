/*
 * Draws two stroked outlines into a DrawScope: the outer outline with its own color and width,
 * then an inner outline shifted up and left by offset pixels. Being a Function1 of DrawScope, an
 * instance can be passed wherever a DrawScope lambda is expected.
 */
package app.ui.modifier

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class OutlineBorderDrawer(
    val outline: Outline,
    val outlineColor: Color,
    val strokeWidth: Float,
    val offset: Float,
    val innerOutline: Outline,
    val innerColor: Color,
    val innerStrokeWidth: Float
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        // 1️⃣ Внешний бордер
        scope.drawOutline(
            outline = outline,
            color = outlineColor,
            style = Stroke(width = strokeWidth)
        )

        // 2️⃣ Внутренний бордер с offset
        scope.drawContext.let { ctx ->
            val sizeBefore = ctx.size
            ctx.canvas.save()
            try {
                // Both axes move by -offset; for example, offset 4f draws the inner outline 4 px
                // left and 4 px up of its own coordinates.
                ctx.transform.translate(-offset, -offset)
                scope.drawOutline(
                    outline = innerOutline,
                    color = innerColor,
                    style = Stroke(width = innerStrokeWidth)
                )
            } finally {
                // Runs in finally, so the translation is undone and the size reset even if drawing
                // throws; otherwise later drawing in this scope would stay shifted.
                ctx.canvas.restore()
                ctx.size = sizeBefore
            }
        }
    }
}
