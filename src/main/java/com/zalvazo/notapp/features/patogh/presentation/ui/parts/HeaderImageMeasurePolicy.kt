/*
 * Measures the header image for HeaderSlicedImage. It takes the full incoming maximum size as its
 * own size, forces the first child to exactly the parent width and the stored pixel height, and
 * places it offset pixels below the top.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class HeaderImageMeasurePolicy(
    private val height: Int,
    private val offset: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val width = constraints.maxWidth
        val sourceHeight = constraints.maxHeight
        val imageConstraints = Constraints.fixed(
            width = width,
            height = height,
        )
        // first() throws on an empty child list; HeaderSlicedImage always supplies exactly one
        // AsyncImage.
        val placeable = measurables.first().measure(imageConstraints)

        return layout(
            width = width,
            height = sourceHeight,
        ) {
            placeable.place(
                x = 0,
                y = offset,
            )
        }
    }
}
