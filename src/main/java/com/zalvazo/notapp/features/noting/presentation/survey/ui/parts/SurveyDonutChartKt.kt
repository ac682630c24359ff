/*
 * Renders a survey result as a three-slice donut, with the dominant type's value and label
 * centered on top. SurveyDonutChart builds fixed HAND, HEAD and FACE segments from the percentage
 * map and hands them to DonutSegmentsDrawer as the Canvas draw lambda. donutSegmentPath and
 * pointOnCircle supply the annular-sector geometry that the drawer fills.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.parts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import app.theme2.appTypography
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun SurveyDonutChart(
    percentages: Map<String, Int>,
    dominantType: String,
    modifier: Modifier = Modifier,
    size: Dp,
    strokeWidth: Dp = 12.dp,
    edgeInset: Dp = 0.5.dp,
    gapWidth: Dp = 2.dp
) {
    val theme = androidx.compose.material3.MaterialTheme
    // Keys missing from percentages count as 0, and any other keys in the map are ignored.
    val segments = listOf(
        DonutSegment(
            key = "HAND",
            label = "Hand",
            value = percentages["HAND"] ?: 0,
            color = theme.appColors.hand
        ),
        DonutSegment(
            key = "HEAD",
            label = "Head",
            value = percentages["HEAD"] ?: 0,
            color = theme.appColors.head
        ),
        DonutSegment(
            key = "FACE",
            label = "Face",
            value = percentages["FACE"] ?: 0,
            color = theme.appColors.face
        )
    )
    // A negative sum becomes 0, which makes the drawer draw no slices.
    val total = segments.sumOf { it.value }.coerceAtLeast(0)
    // dominantType is uppercased, so for example "head" selects the HEAD segment.
    val selectedKey = dominantType.uppercase()
    // With no matching key, the label falls back to the last segment (Face), the value shown is 0,
    // and the drawer highlights no slice.
    val selectedSegment = segments.firstOrNull { it.key == selectedKey } ?: segments.last()
    val selectedValue = segments.firstOrNull { it.key == selectedKey }?.value ?: 0
    // The surface color becomes the drawer's track color, which fills the inside of the unselected
    // slices.
    val bg = androidx.compose.material3.MaterialTheme.colorScheme.surface
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center
    ) {
        androidx.compose.foundation.Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = remember(strokeWidth, edgeInset, gapWidth, segments, total, selectedKey, bg) {
                DonutSegmentsDrawer(
                    strokeWidth,
                    edgeInset,
                    gapWidth,
                    segments,
                    total,
                    selectedKey,
                    bg
                )
            }
        )

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Both texts use chartLabel with a hard downward black shadow so they stand out over
            // the ring.
            Text(
                text = "$selectedValue%",
                color = androidx.compose.material3.MaterialTheme.colorScheme.onBackground,
                style = theme.appTypography.chartLabel.copy(
                    shadow = Shadow(
                        color = Color.Black.copy(alpha = 1f),
                        offset = Offset(0f, 8f),
                        blurRadius = 8f
                    )
                )
            )
            Text(
                text = selectedSegment.label,
                color = androidx.compose.material3.MaterialTheme.colorScheme.onBackground,
                style = theme.appTypography.chartLabel.copy(
                    shadow = Shadow(
                        color = Color.Black.copy(alpha = 1f),
                        offset = Offset(0f, 8f),
                        blurRadius = 8f
                    )
                )
            )
        }
    }
}

/**
 * Builds a closed annular sector: the outer arc runs clockwise from startAngle, a line goes inward
 * to the inner circle at the end angle, and the inner arc runs back. Angles are in degrees, as
 * Compose arcs use them.
 */
fun donutSegmentPath(
    center: Offset,
    outerRadius: Float,
    innerRadius: Float,
    startAngle: Float,
    sweepAngle: Float
): Path {
    val path = Path()
    // Invalid geometry returns an empty path, which draws nothing.
    if (sweepAngle <= 0f || outerRadius <= 0f || innerRadius < 0f || innerRadius >= outerRadius) {
        return path
    }

    val cx = center.x
    val cy = center.y

    val outerBounds = Rect(
        left = cx - outerRadius,
        top = cy - outerRadius,
        right = cx + outerRadius,
        bottom = cy + outerRadius
    )
    val innerBounds = Rect(
        left = cx - innerRadius,
        top = cy - innerRadius,
        right = cx + innerRadius,
        bottom = cy + innerRadius
    )

    val endAngle = startAngle + sweepAngle
    val outerStart = pointOnCircle(outerRadius, startAngle, center)
    val innerEnd = pointOnCircle(innerRadius, endAngle, center)

    path.moveTo(outerStart.x, outerStart.y)
    // With forceMoveTo set to false, the arc joins the current point, so the outline stays one
    // continuous shape.
    path.arcTo(outerBounds, startAngle, sweepAngle, false)
    path.lineTo(innerEnd.x, innerEnd.y)
    // A negative sweep walks the inner arc backwards, so the outline does not cross itself.
    path.arcTo(innerBounds, endAngle, -sweepAngle, false)
    path.close()
    return path
}

/**
 * Converts degrees to radians; because y points down, -90° at radius 10 from (50, 50) gives about
 * (50, 40), the top of the circle.
 */
fun pointOnCircle(radius: Float, angleDegrees: Float, center: Offset): Offset {
    val cx = center.x
    val cy = center.y
    val radians = angleDegrees * (PI.toFloat() / 180f)
    val x = cx + radius * cos(radians)
    val y = cy + radius * sin(radians)
    return Offset(x, y)
}
