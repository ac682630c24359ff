/*
 * Renders one line of small body text in the theme's secondary text color for a joined campaign
 * step, with layout left entirely to the required caller modifier.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.appColors

@Composable
fun JoinedCampaignStepPlaceholder(
    text: String,
    modifier: Modifier,
) {
    Text(
        text = text,
        color = MaterialTheme.appColors.textSecondary,
        style = MaterialTheme.typography.bodySmall,
        modifier = modifier,
    )
}
