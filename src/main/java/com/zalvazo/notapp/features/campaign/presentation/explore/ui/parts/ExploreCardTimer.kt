/*
 * Stacks a countdown above a one-line, centered label. The countdown boxes are drawn only for a
 * positive target, so a target of 0 shows only the label. onFinished is passed unchanged to
 * ExploreCardTimeBoxes.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun ExploreCardTimer(
    targetEpochMillis: Long,
    label: String,
    modifier: Modifier = Modifier,
    onFinished: (() -> Unit)?
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A zero or negative target skips the boxes, and their onFinished callback never runs.
        if (targetEpochMillis > 0L) {
            ExploreCardTimeBoxes(targetEpochMillis = targetEpochMillis, minWidth = 32.dp, onFinished = onFinished)
        }
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = label,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
