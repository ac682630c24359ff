/*
 * Supplies a Compose shape whose outline is an ellipse filling the given bounds, so a non-square
 * size yields an oval.
 */
package com.zalvazo.notapp.core.presentation.ui.bot

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object BotEyeShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path().apply {
            // The oval spans the whole size from the origin, so 32 by 48 gives a tall ellipse;
            // layout direction and density are ignored.
            addOval(Rect(Offset.Zero, size))
        }
        return Outline.Generic(path)
    }
}
