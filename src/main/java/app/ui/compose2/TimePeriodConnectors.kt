/*
 * Draws a full-width horizontal connector line under an optional centered label for a time period,
 * in either a dashed style or a layered neon style. Both connectors build a top-aligned Column
 * that first calls the shared label composable and then draws the line. The label composable
 * returns before emitting anything when the period is null, so the connector then shows only the
 * line, with no label and no spacing.
 */
package app.ui.compose2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import app.ui.modifier.neonBottomGlow
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.join_time_period
import not.composeapp.generated.resources.publish_time_period
import org.jetbrains.compose.resources.stringResource

/**
 * Centered label naming the time period; renders nothing when [period] is null.
 */
@Composable
fun ColumnScope.TimePeriodConnectorLabelText(
    period: TimePeriodType?
) {
    // The when covers both enum values and null. The null branch returns from the whole
    // composable, so neither the Text nor the Spacer below is emitted.
    val connectorLabelText =
        when (period) {
            TimePeriodType.PUBLISHED -> Res.string.publish_time_period.run { stringResource(this) }
            TimePeriodType.JOINED -> Res.string.join_time_period.run { stringResource(this) }
            null -> return
        }

    Text(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        text = connectorLabelText,
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.onBackground
    )
    // This 12dp gap between label and line exists only when a label is shown.
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
fun TimePeriodDashedConnector(
    period: TimePeriodType?,
    modifier: Modifier
) {
    // The theme colour is read here, in composable scope, because the Canvas draw lambda is a
    // DrawScope and not a composable context.
    val onSurfaceColor = MaterialTheme.colorScheme.onSurface
    // The dash pattern is 10 px on, 10 px off, with phase 0, so the first dash starts at the left
    // edge.
    val dashedDisplayConnectorPathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TimePeriodConnectorLabelText(period)
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        ) {
            // A dashed stroke traces the outline of a rectangle one pixel tall and as wide as the
            // canvas, which shows as a dashed horizontal line inside the 1dp-tall canvas.
            drawRect(
                color = onSurfaceColor,
                size = Size(size.width, 1f),
                topLeft = Offset(0f, 0f),
                style = Stroke(
                    width = 1f,
                    pathEffect = dashedDisplayConnectorPathEffect
                )
            )
        }
    }
}

@Composable
fun TimePeriodNeonConnector(
    period: TimePeriodType?,
    modifier: Modifier
) {
    val platformAccentColor = MaterialTheme.appColors.accent
    // The 50 here is a percent, so each end of the thin bar is fully rounded into a pill.
    val connectorShape = RoundedCornerShape(50)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TimePeriodConnectorLabelText(period)
        // The outer Box fixes the line at 2dp tall. Every layer inside uses matchParentSize or
        // align, so the layers do not change that size.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
        ) {
            // Layered line: bottom glow, filled bar, outer glow, then a thin center stroke
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .neonBottomGlow(6.dp, platformAccentColor, null, connectorShape, 2.dp)
            )
            // Children draw in order, so this solid bar covers the first glow, and the glow added
            // next is drawn on top of the bar.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        color = platformAccentColor,
                        shape = connectorShape
                    )
            )
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .neonBottomGlow(6.dp, platformAccentColor, null, connectorShape)
            )
            // A 1dp onBackground stroke is centred vertically in the 2dp bar and drawn last,
            // giving the line a bright core.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(
                        color = MaterialTheme.colorScheme.onBackground,
                        shape = connectorShape
                    )
            )
        }
    }
}
