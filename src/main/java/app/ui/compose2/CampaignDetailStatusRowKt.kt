/*
 * Lays out the campaignStatuses list as a horizontal chain of step items with a connector between
 * each pair, and draws every connector inactive.
 */
package app.ui.compose2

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
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignStatusItems.campaignStatuses
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignStatusStepDefinition

/**
 * Row of campaign phases joined by connectors; only the first phase can be
 * highlighted.
 */
@Composable
fun CampaignDetailStatusRow(
    modifier: Modifier = Modifier,
    highlightActive: Boolean,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Every element must be a CampaignStatusStepDefinition or the cast throws. An empty list
        // draws an empty row.
        campaignStatuses.forEachIndexed { index, status ->
            CampaignStatusItem(
                status = status as CampaignStatusStepDefinition,
                isActive = highlightActive && index == 0,
            )
            // Connectors go only between items, so three statuses give two connectors, which share
            // the width left over by the items equally through weight(1f).
            if (index < campaignStatuses.lastIndex) {
                // The offset raises each connector by 10 dp, converted to pixels for the current
                // density, without changing the space it takes in the row.
                CampaignStatusStepConnector(
                    isActive = false,
                    modifier = Modifier.weight(1f).offset { IntOffset(0, (-10).dp.roundToPx()) },
                )
            }
        }
    }
}
