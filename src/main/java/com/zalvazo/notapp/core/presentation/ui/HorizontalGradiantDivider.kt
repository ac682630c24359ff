/*
 * Draws a 1 dp full-width line whose horizontal gradient runs from the edge color to the center
 * color and back, using theme colors chosen by enabled.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.theme2.appColors

@Composable
fun HorizontalGradientDivider(
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val edgeColor =
        if (enabled) MaterialTheme.appColors.dividerEdgeActive else MaterialTheme.appColors.dividerEdgeInactive
    // When enabled, the center takes the Material primary color; otherwise both center and edges
    // come from the app's own inactive divider colors.
    val centerColor =
        if (enabled) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.appColors.dividerCenterInactive
        }
    // Listing edgeColor twice makes the gradient symmetric, so both ends fade to the same color.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    brush =
                        Brush.horizontalGradient(
                            colors = listOf(edgeColor, centerColor, edgeColor),
                        ),
                ),
    )
}
