/*
 * Lays out the campaign status items in a full-width row, fills each one from the joined
 * campaign's step states, and joins neighbours with connectors. A connector is active only when
 * the items at both its ends are filled, so progress reads as a continuous line up to the first
 * incomplete step.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.campaign.card.CampaignStatusItem
import app.campaign.card.CampaignStatusStepConnector
import campaign.StepStates
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignStatusItems
import status.isCompleted

@Composable
fun JoinedCampaignStatusRow(
    steps: StepStates,
    modifier: Modifier = Modifier
) {
    // Index 0 is always filled, and indices 1 to 3 follow the video, publish and payment steps. A fifth
    // or later status item reads as unfilled through getOrElse.
    val completionStates = listOf(
        true, // first status is always true
        steps.videoStep.isCompleted(),
        steps.publishStep.isCompleted(),
        steps.paymentStep.isCompleted()
    )

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Example: video done but publish not gives true, true, false, so the 0–1 connector is
        // active and the 1–2 connector is not. If payment is done while publish is not, item 3 is
        // filled but the connector before it stays off.
        CampaignStatusItems.campaignStatuses.forEachIndexed { index, item ->
            val isFilled = completionStates.getOrElse(index) { false }

            // Draw status item
            CampaignStatusItem(
                status = item,
                isActive = isFilled
            )

            // Connector between items
            if (index < CampaignStatusItems.campaignStatuses.lastIndex) {
                // The weights split the width left after the items evenly among the connectors.
                // The 21dp offset changes only where each connector is drawn, not where it is
                // measured.
                CampaignStatusStepConnector(
                    modifier = Modifier
                        .weight(1f)
                        .offset { IntOffset(0, 21.dp.roundToPx()) },
                    isActive = isFilled && completionStates.getOrElse(index + 1) { false }
                )
            }
        }
    }
}
