package app.campaign.card

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import app.ui.modifier.neonBottomGlow
import app.theme2.appColors

/**
 * Draws the link between two status steps. Active links get a glowing solid bar and inactive ones
 * a thin dashed line. The horizontal padding below applies to both.
 */
@Composable
fun CampaignStatusStepConnector(
    modifier: Modifier, isActive: Boolean
) {
    val modifier2: Modifier = modifier.padding(horizontal = 6.dp)
    val colors: ColorScheme = MaterialTheme.colorScheme
    val inactiveColor: Color = colors.onSurface.copy(alpha = 0.5f)
    if (isActive) {
        val tealColor: Color = MaterialTheme.appColors.accent
        val shape = RoundedCornerShape(percent = 50)
        // Children are drawn in order, so the glow sits at the back, then the fill and border,
        // with the 1dp core line on top. Reordering them hides the core line.
        Box(modifier = modifier2.height(height = 2.dp)) {
            Box(modifier = Modifier.matchParentSize().neonBottomGlow(6.dp, tealColor, null, shape, 2.dp))
            Box(modifier = Modifier.matchParentSize().background(color = tealColor, shape = shape))
            Box(modifier = Modifier.matchParentSize().neonBottomGlow(6.dp, tealColor, null, shape))
            // A 1dp line centred in the 2dp bar gives the bar a thin contrasting core.
            Box(modifier = Modifier.align(Alignment.Center).fillMaxWidth().height(1.dp).background(color = colors.onBackground, shape = shape))
        }
    } else {
        // Dashed line: 10px dashes separated by 10px gaps, starting without a phase offset
        val dashPathEffect: PathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        // The line runs at half the 1dp height. The dash lengths above are pixels, so dashes look
        // shorter on denser screens.
        Canvas(modifier = modifier2.height(height = 1.dp)) {
            drawLine(
                color = inactiveColor,
                start = Offset(0f, size.height / 2),
                end = Offset(size.width, size.height / 2),
                pathEffect = dashPathEffect
            )
        }
    }
}
