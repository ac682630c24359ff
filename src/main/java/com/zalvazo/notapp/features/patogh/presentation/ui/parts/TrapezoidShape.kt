package com.zalvazo.notapp.features.patogh.presentation.ui.parts

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.hypot

/**
 * A city card's clip: the top edge is drawn in by [topInset] pixels on each side, and every corner
 * is rounded over [cornerRadius] pixels. A zero inset gives a rounded rectangle.
 */
class TrapezoidShape(private val topInset: Float, private val cornerRadius: Float) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val inset = topInset.coerceIn(0f, size.width / 2)
        val corners = listOf(Offset(inset, 0f), Offset(size.width - inset, 0f), Offset(size.width, size.height), Offset(0f, size.height))
        val radius = cornerRadius.coerceIn(0f, minOf(size.width, size.height) / 2)
        // A point radius away from corner a towards b (or all the way when the edge is shorter).
        fun towards(a: Offset, b: Offset): Offset {
            val length = hypot(b.x - a.x, b.y - a.y)
            return if (length <= radius) b else a + (b - a) * (radius / length)
        }
        val path = Path()
        corners.forEachIndexed { i, corner ->
            val start = towards(corner, corners[(i + 3) % 4])
            val end = towards(corner, corners[(i + 1) % 4])
            if (i == 0) path.moveTo(start.x, start.y) else path.lineTo(start.x, start.y)
            path.quadraticTo(corner.x, corner.y, end.x, end.y)
        }
        path.close()
        return Outline.Generic(path)
    }
}
