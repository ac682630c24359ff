/*
 * Places the first child as a full-width band of height `width` at the bottom of a box as wide as
 * the incoming max width and `height` tall.
 */
package app.explore.card

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class FixedSizeMeasurePolicy(val width: Int, val height: Int) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val maxWidth: Int = constraints.maxWidth

        // Child fills the full width and is measured at a fixed height of `width`
        val c: Constraints = constraints.copy(maxWidth, maxWidth, width, width)

        // Only the first measurable is used; an empty list makes first() throw
        // NoSuchElementException.
        val first: Measurable = measurables.first()
        val placeable: Placeable = first.measure(c)

        return layout(maxWidth, height) {
            // Bottom-aligns the child: with height 300 and width 200, it sits at y 100.
            placeable.place(0, height - width)
        }
    }
}
