package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.campaign.model2.CampaignDetail
import app.theme2.appColors
import app.ui.compose2.CampaignTimePeriodHeaderBox
import app.ui.compose2.CampaignTimePeriodTimeline
import app.ui.compose2.HtmlTextBlock
import app.ui.compose2.PaymentSlotComponents
import campaign.CampaignDetailUiState

// The bodies of the campaign detail's drop-down sections (CampaignDetailComposable's three blocks
// and ComposeLambda2's slot list).

/** The description as HTML; a missing or blank one draws nothing. */
@Composable
fun CampaignDescriptionSection(detail: CampaignDetail) {
    val description = detail.description ?: ""
    if (description.isNotBlank()) HtmlTextBlock(description)
}

/** Today and the campaign's phase, above the timeline of its join and publish periods. */
@Composable
fun CampaignTimePeriodSection(detail: CampaignDetail) {
    // The header and the timeline read the same campaignStatus, so both show the same state. The
    // column stacks them: the drop-down's animated content would lay them over each other.
    Column {
        CampaignTimePeriodHeaderBox(detail.campaignStatus)
        Spacer(Modifier.height(12.dp))
        CampaignTimePeriodTimeline(detail.timePeriod, Modifier, detail.campaignStatus)
    }
}

/** A card for each slot, the user's own (same level sequence) drawn enabled. */
@Composable
fun CampaignPaymentSection(detail: CampaignDetail, state: State<*>) {
    // A null userSlot or sequence leaves every card unselected.
    val selectedSeq = (state.value as CampaignDetailUiState).userSlot?.sequence
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
        for (slot in detail.slots) {
            PaymentSlotComponents.PaymentSlotCard(slot, selectedSeq != null && slot.sequence == selectedSeq)
        }
    }
}

/** The rules as HTML in the theme's text colour; missing or blank rules draw nothing. */
@Composable
fun CampaignRulesSection(detail: CampaignDetail) {
    val rules = detail.rules ?: ""
    if (rules.isNotBlank()) HtmlTextBlock(rules, color = MaterialTheme.appColors.textColor)
}
