/*
 * Wraps caller content in a full-width, transparent, rounded card. The card's thin border is a
 * gradient between two theme colors. The content column is clipped to the same 16 dp shape, so
 * children are cut off at the rounded corners.
 */
package com.zalvazo.notapp.features.noting.presentation.home.ui.parts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.appColors

@Composable
fun NotingCenterCard(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    val colors = MaterialTheme.appColors
    // With no start or end offsets given, the gradient runs from the top-left to the bottom-right
    // of the drawn area.
    val borderBrush = Brush.linearGradient(
        colors = listOf(
            colors.gradientStart,
            colors.gradientEnd,
        )
    )

    // A transparent surface lets whatever lies behind it show through, so only the border and the
    // content are drawn.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = Color.Transparent,
        border = BorderStroke(0.25.dp, borderBrush)
    ) {
        Column(modifier = Modifier.clip(shape)) {
            content()
        }
    }
}
