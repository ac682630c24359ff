/*
 * Maps a free-form step status string to one of three badge states and draws it as a bordered,
 * fixed-height row holding a tinted icon and a label. The status is trimmed and uppercased first.
 * The chosen state then picks one color shared by the border and the icon, and its own icon and
 * label resources fill the row.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import app.theme2.appColors

@Composable
fun JoinedCampaignStepStatusBadge(
    status: String?,
    modifier: Modifier,
) {
    // Normalizing makes matching ignore case and surrounding spaces, so " accepted " maps to
    // Accepted; a null status stays null and falls to the else branch.
    val normalized = status?.trim()?.uppercase()
    // Unknown or missing statuses are shown as pending
    val ui = when (normalized) {
        "ACCEPTED" -> CampaignStepStatus.Accepted
        "REJECTED" -> CampaignStepStatus.Rejected
        else -> CampaignStepStatus.Pending
    }

    // One color per state drives both the border and the icon tint, while the label keeps the
    // neutral onBackground color.
    val baseColor = when (ui) {
        CampaignStepStatus.Accepted -> MaterialTheme.appColors.success
        CampaignStepStatus.Pending  -> MaterialTheme.appColors.warning
        CampaignStepStatus.Rejected -> MaterialTheme.colorScheme.error
    }

    Row(
        modifier = modifier
            .height(32.dp)
            .border(BorderStroke(0.5.dp, baseColor), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The content description is null, so accessibility services skip the icon and the text
        // label carries the meaning.
        Icon(
            imageVector = vectorResource(ui.icon),
            contentDescription = null,
            tint = baseColor,
            modifier = Modifier.size(24.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(ui.labelRes),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
