/*
 * Draws a line decoration into a Compose draw scope. invoke gets the scope as its only untyped
 * argument and casts it to the type the chosen variant needs. It then draws with the stored
 * thickness and color and returns Unit, or the result of c or d for variants 1 and 2.
 */
package app.explore.card

import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate

import app.functions2.Invoke1

/**
 * Draw lambdas of line decorations; [variant] selects which one runs.
 */
class DividerDrawLambda(
    val thickness: Float,
    val color: Color,
    val variant: Int,
) : Invoke1 {
    /**
     * A ClassCastException is thrown if the scope has the wrong type: variant 0 needs a
     * ContentDrawScope, and the others accept any DrawScope.
     */
    override operator fun invoke(arg: Any?): Any? {
        return when (variant) {
            0 -> {
                val drawScope = arg as ContentDrawScope
                // Drawing the content first puts the line on top of it; without this call the
                // wrapped content would not appear at all.
                drawScope.drawContent()
                val centerY = drawScope.size.height / 2f
                // Positive rotate degrees turn clockwise, so -12 tilts the line counterclockwise
                // about this pivot; on a 200 by 40 canvas the pivot is (100, 20).
                val center = Offset(drawScope.size.width / 2f, centerY)
                // Horizontal line through the middle, tilted around the centre
                drawScope.rotate(degrees = -12f, pivot = center) {
                    drawLine(
                        color = color,
                        start = Offset(0f, centerY),
                        end = Offset(size.width, centerY),
                        strokeWidth = thickness
                    )
                }
                Unit
            }
            1 -> c(thickness, color, arg as DrawScope)
            2 -> d(thickness, color, arg as DrawScope)
            else -> {
                // Any variant other than 0, 1 or 2 lands here; with thickness 4 on a 20-high
                // canvas the dashes cover 0–4, 8–12 and 16–20, because the phase 0 starts on a
                // dash.
                val drawScope = arg as DrawScope
                // Vertical dashed line as wide as the canvas; dashes and gaps are [thickness] long
                drawScope.drawLine(
                    color = color,
                    start = Offset(drawScope.size.width / 2f, 0f),
                    end = Offset(drawScope.size.width / 2f, drawScope.size.height),
                    strokeWidth = drawScope.size.width,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(thickness, thickness), 0f)
                )
                Unit
            }
        }
    }

    /**
     * Builds the same object as the primary constructor; only the argument order differs, with
     * color before thickness.
     */
    constructor(color: Color, thickness: Float, variant: Int) : this(thickness, color, variant)
}
