/*
 * Measures the first child at an exact width and height and places it at a fixed x, y offset
 * inside a layout that takes the full maximum constraints.
 */
package com.zalvazo.notapp.features.noting.presentation.home.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

class FixedSizeMeasurePolicy(
    private val width: Int,
    private val height: Int,
    private val x: Int,
    private val y: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Only the first measurable is used: an empty list throws from first(), and any further
        // children are neither measured nor placed.
        val placeable = measurables.first().measure(androidx.compose.ui.unit.Constraints.fixed(width, height))
        // The reported size is the parent's maximum, not the child's, so the child at x, y can sit
        // inside or extend past that box.
        return layout(constraints.maxWidth, constraints.maxHeight) {
            // placeRelative mirrors the horizontal offset in right-to-left layouts.
            placeable.placeRelative(IntOffset(x, y))
        }
    }
}
