/*
 * Builds the bordered status card for a campaign detail screen from a CampaignDetail. It reads the
 * join and campaign statuses once, then shows either the phase row with a countdown or a two-line
 * message. The campaign status is used three ways: in the joinable check, in the highlight flag
 * passed to CampaignDetailStatusRow, and, through its label, in CampaignDetailTimer.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.campaign.model2.CampaignDetail
import app.campaign.model2.CampaignSlot
import app.campaign.status.isJoinable
import app.campaign.status.campaignStatusLabelFor
import app.campaign.status.twoMessagesFor
import modifiers.cardBorder
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignTwoMessagesStatus

/**
 * Status card of the campaign detail screen.
 *
 * - When the campaign is joinable, renders the [CampaignDetailStatusRow]
 *   above a [CampaignDetailTimer] countdown.
 * - Otherwise renders the two-line status message for the current
 *   condition, if there is one.
 *
 * The content sits inside a border tinted with the theme's `primary`
 * colour at 50% alpha.
 */
@Composable
fun CampaignDetailStatusCard(
    detail: CampaignDetail,
    @Suppress("UNUSED_PARAMETER") slot: CampaignSlot?,
    @Suppress("UNUSED_PARAMETER") modifier: Modifier = Modifier,
) {
    val joinStatus = detail.joinStatus
    val campaignStatus = detail.campaignStatus
    val statusLabel = campaignStatusLabelFor(campaignStatus)
    // campaignTime is multiplied by 1000, from seconds to milliseconds, so 90 becomes 90000. A
    // null time gives 0, which makes CampaignDetailTimer skip its countdown boxes and show only
    // the label.
    val leftTimeMs = (detail.campaignTime ?: 0L) * 1000L

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .cardBorder(8.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.5f))
                .then(Modifier.padding(16.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (isJoinable(joinStatus, campaignStatus)) {
                // The first phase is highlighted for any joinable status other than NOT_STARTED. A
                // status of "NOT_STARTED" passes false, which leaves every step and connector
                // unhighlighted.
                CampaignDetailStatusRow(
                    modifier = Modifier.fillMaxWidth(),
                    highlightActive = campaignStatus != "NOT_STARTED",
                )
                Spacer(Modifier.height(20.dp))
                CampaignDetailTimer(
                    leftTimeMs = leftTimeMs,
                    label = statusLabel,
                    modifier = Modifier.fillMaxWidth(),
                )
            } else {
                // When twoMessagesFor returns null, nothing is drawn inside, so the card shows
                // only its padded, bordered empty box.
                twoMessagesFor(joinStatus, campaignStatus)?.let {
                    (topText, bottomText) ->
                    CampaignTwoMessagesStatus(
                        topText = topText,
                        bottomText = bottomText,
                        modifier = Modifier.fillMaxWidth(),
                        spacing = 8.dp,
                        topStyle = MaterialTheme.typography.bodyLarge,
                        bottomStyle = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
