/*
 * Measures a single child at a width taken from shared state, or at the incoming maximum width
 * while that state is still zero or negative. The child's height is fixed to blockHeight and it is
 * placed yPx down, while the layout itself fills the maximum constraints.
 */
package com.zalvazo.notapp.features.event.presentation.joined.ui.parts

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * ًمعرفی:
 *  اندازه‌گیری با عرض proposal بر اساس متغیر عرض. (اگر هنوز حساب نشده، maxWidth استفاده می‌شود)
 */
internal class StatefulWidthMeasurePolicy(
    private val widthState: MutableIntState,
    private val blockHeight: Int,
    private val yPx: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val w = if (widthState.intValue > 0) widthState.intValue else constraints.maxWidth
        val proposal = constraints.copy(minWidth = w, maxWidth = w, minHeight = blockHeight, maxHeight = blockHeight)
        // Only the first child is measured and placed, and an empty child list throws
        // NoSuchElementException.
        val placeable = measurables.first().measure(proposal)
        return layout(constraints.maxWidth, constraints.maxHeight) { placeable.place(0, yPx) }
    }
}
