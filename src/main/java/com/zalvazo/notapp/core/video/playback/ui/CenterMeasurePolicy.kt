/*
 * Measures one child with the parent's width and height bounds swapped, then reports the parent's
 * maximum size as its own and centres the child in it.
 */
package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

private object CenterMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The child is measured with width and height bounds swapped.
        val childConstraints = Constraints(
            minWidth = constraints.minHeight,
            maxWidth = constraints.maxHeight,
            minHeight = constraints.minWidth,
            maxHeight = constraints.maxWidth,
        )
        // Only the first measurable is used; first() throws if the list is empty.
        val placeable = measurables.first().measure(childConstraints)
        val maxW = constraints.maxWidth
        val maxH = constraints.maxHeight
        // Offsets can go negative: bounds 1080x600 with a 600x1080 child give x 240 and y -240, so
        // the child overflows evenly on both sides.
        val x = (maxW - placeable.width) / 2
        val y = (maxH - placeable.height) / 2
        return layout(maxW, maxH) { placeable.placeRelative(x, y) }
    }
}
