/*
 * Draws one countdown cell: a number above a short label, centred in a column at least minWidth dp
 * wide and tall. The object is built with its data and then called like a composable function,
 * which reads the theme's typography and colours each time it composes.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class TimeBoxComposable(val minWidth: Float, val value: Long, val label: String, val kind: Int) {
    @Composable
    operator fun invoke() {
        val typography = MaterialTheme.typography
        val colors = MaterialTheme.colorScheme
        // kind selects the screen the box belongs to, each with its own text sizes
        val valueStyle = when (kind) {
            0, 1 -> typography.labelSmall
            2 -> typography.titleSmall
            else -> typography.labelMedium
        }
        val labelStyle = when (kind) {
            2 -> typography.labelSmall
            else -> typography.bodySmall.copy(fontSize = 8.sp)
        }

        Column(
            modifier = Modifier.sizeIn(minWidth = minWidth.dp, minHeight = minWidth.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "$value",
                color = colors.onBackground,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = valueStyle
            )

            Text(
                text = label,
                modifier = Modifier.offset(y = (-4).dp),
                color = colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = labelStyle
            )
        }
    }
}
