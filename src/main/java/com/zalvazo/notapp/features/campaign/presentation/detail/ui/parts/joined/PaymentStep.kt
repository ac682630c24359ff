/*
 * Shows the payment step of a joined campaign. When no slot is known, it shows only a placeholder
 * and returns early. Otherwise it stacks three things in a column: a status card chosen by status,
 * the payment info for the slot and paid coin amount, and a paid card for Paid campaigns. The
 * payment info is dimmed unless the campaign is Paid.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.campaign.model2.CampaignSlot
import app.campaign.model2.CampaignStatus
import app.campaign.model2.JoinedCampaignPaid
import components.StatusInfoCard
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign_detail_activity_step_placeholder
import not.composeapp.generated.resources.campaign_detail_payment_info_collecting
import not.composeapp.generated.resources.campaign_detail_payment_info_failed
import not.composeapp.generated.resources.campaign_detail_payment_info_in_progress
import not.composeapp.generated.resources.campaign_detail_payment_info_paid
import org.jetbrains.compose.resources.stringResource

@Composable
fun PaymentStep(
    status: CampaignStatus,
    slot: CampaignSlot?,
    paid: JoinedCampaignPaid?,
    modifier: Modifier = Modifier
) {
    val cantFindDataText = stringResource(Res.string.campaign_detail_activity_step_placeholder)

    // With no slot, PaymentInfo has nothing to show, so none of the status cards are drawn either.
    if (slot == null) {
        JoinedCampaignStepPlaceholder(cantFindDataText, modifier)
        return
    }

    // Paid and any status not listed map to null, so no card appears above the info; Paid instead
    // gets its own card below it.
    val statusText = when (status) {
        CampaignStatus.Collecting -> Res.string.campaign_detail_payment_info_collecting
        CampaignStatus.InProgress, CampaignStatus.PaymentPending -> Res.string.campaign_detail_payment_info_in_progress
        CampaignStatus.Failed -> Res.string.campaign_detail_payment_info_failed
        else -> null
    }

    // Every status except Paid shows the payment info at 60% opacity.
    val alpha = when (status) {
        CampaignStatus.Paid -> 1f
        else -> 0.6f
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        if (statusText != null) {
            StatusInfoCard(
                text = stringResource(statusText),
            )
        }

        // The paid amount is null whenever paid is null.
        PaymentInfo(
            slot = slot,
            paidAmount = paid?.bonusCoin,
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha)
        )

        if (status == CampaignStatus.Paid) {
            StatusInfoCard(
                text = stringResource(Res.string.campaign_detail_payment_info_paid),
            )
        }

        // The 12dp column spacing comes before this 4dp spacer, which leaves 16dp below the last
        // visible item.
        Spacer(modifier = Modifier.height(4.dp))
    }
}
