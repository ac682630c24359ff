/*
 * Draws a ring chart into a Compose DrawScope and is used as a Canvas onDraw lambda. Each segment
 * gets an angle in proportion to its value over total, starting at 12 o'clock and running
 * clockwise. Each slice is drawn in three passes: a downward-shifted shadow, then the full slice
 * in its own color, then an inner band inset from the slice's edges. That band is the segment
 * color for the selected key and the track color otherwise, so the selected slice looks solid and
 * the others look outlined.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.parts

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min

internal class DonutSegmentsDrawer(
    val strokeWidth: Dp,
    val edgeInset: Dp,
    val gapWidth: Dp,
    val segments: List<DonutSegment>,
    val total: Int,
    val selectedKey: String,
    val trackColor: Color
) : (DrawScope) -> Unit {

    override operator fun invoke(scope: DrawScope) {
        val stroke = with(scope) { strokeWidth.toPx() }
        val inset = with(scope) { edgeInset.toPx() }
        val gap = with(scope) { gapWidth.toPx() }
        val shadowOffsetY = with(scope) { 4.dp.toPx() }

        val centerX = scope.size.width / 2f
        val centerY = scope.size.height / 2f
        val center = Offset(centerX, centerY)
        // The outer radius fits the smaller side of the canvas. The midline radius turns pixel
        // widths into angles, and it is kept at least 1 so the divisions below never divide by
        // zero.
        val outerRadius = min(scope.size.width, scope.size.height) / 2f
        val innerRadius = max(0f, outerRadius - stroke)
        val centerRadius = max(1f, (outerRadius + innerRadius) / 2f)

        // Arc length over radius gives radians, which are then turned into degrees. For example, a
        // 4 px gap on an 88 px midline (200 px canvas, 24 px stroke) is about 2.6°.
        val gapAngleDeg = (gap / centerRadius) * (180f / PI.toFloat())
        val insetAngleDeg = (inset / centerRadius) * (180f / PI.toFloat())

        val shadowColor = Color.Black.copy(alpha = 0.5f)

        // -90° is 12 o'clock, because Compose angles start at 3 o'clock and grow clockwise.
        var startAngle = -90f
        segments.forEach { segment ->
            val ratio = if (total > 0) segment.value.toFloat() / total.toFloat() else 0f
            val segmentAngle = ratio * 360f
            // The gap is taken out of each slice and split in half at each end. A slice narrower
            // than the gap is skipped but still advances startAngle.
            val sweepAngle = (segmentAngle - gapAngleDeg).coerceAtLeast(0f)
            if (sweepAngle > 0f) {
                val segmentInnerRadius = innerRadius
                val segmentOuterRadius = outerRadius
                val segmentStart = startAngle + (gapAngleDeg / 2f)
                val isSelected = segment.key == selectedKey
                val baseColor = if (isSelected) segment.color else trackColor

                val segmentPath =
                    donutSegmentPath(center, segmentOuterRadius, segmentInnerRadius, segmentStart, sweepAngle)
                // Drop shadow: the same path drawn shifted downwards.
                run {
                    val canvas = scope.drawContext
                    val savedSize = canvas.size
                    run {
                        canvas.canvas.save()
                        try {
                            // The translation happens only between save and restore, so the shadow
                            // offset does not carry over into the later draws. The size is also
                            // put back to its saved value.
                            canvas.transform.translate(0f, shadowOffsetY)
                            scope.drawPath(segmentPath, shadowColor)
                        } finally {
                            canvas.canvas.restore()
                            canvas.size = savedSize
                        }
                    }
                }

                scope.drawPath(segmentPath, segment.color)

                // Inner band, inset from the segment's edges, in the selected or track color.
                val segmentInnerRadiusStroked = segmentInnerRadius + inset
                val segmentOuterRadiusStroked = segmentOuterRadius - inset

                // The band loses one inset angle at each end and one inset in radius on each side,
                // so a thin rim of the segment color stays around it. If either the angle or the
                // radial width shrinks to nothing, the band is not drawn.
                val inset2AngleDeg = sweepAngle - (insetAngleDeg * 2f)
                val strokedSweepAngle = inset2AngleDeg.coerceAtLeast(0f)

                if (segmentOuterRadiusStroked > segmentInnerRadiusStroked && strokedSweepAngle > 0f) {
                    val strokedPath = donutSegmentPath(
                        center,
                        segmentOuterRadiusStroked,
                        segmentInnerRadiusStroked,
                        segmentStart + insetAngleDeg,
                        strokedSweepAngle
                    )
                    scope.drawPath(strokedPath, baseColor)
                }
            }
            // startAngle advances by the full proportional angle, gap included, so each slice
            // stays aligned to its share of the total.
            startAngle += segmentAngle
        }
    }
}
