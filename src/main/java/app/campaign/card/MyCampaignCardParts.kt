/*
 * Turns a joined campaign's status strings into card text. CampaignStatusRow reads
 * participateStatus and picks one of two labels. CampaignDetailStatusTextItem sends detailStatus
 * through CampaignStatusParser.parse and then detailStatusMessage to pick a string resource.
 * detailStatusMessage is a when expression that covers every CampaignStatus constant, so a new
 * constant will not compile until it is mapped here.
 */
package app.campaign.card

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.campaign.model2.CampaignStatus
import app.campaign.model2.CampaignStatusParser
import app.campaign.model2.JoinedCampaignItem
import app.theme2.appColors
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign_detail_card_failed
import not.composeapp.generated.resources.campaign_detail_card_failed_finished
import not.composeapp.generated.resources.campaign_detail_card_link_rejected
import not.composeapp.generated.resources.campaign_detail_card_paid
import not.composeapp.generated.resources.campaign_detail_card_payment_pending
import not.composeapp.generated.resources.campaign_detail_card_review_accepted
import not.composeapp.generated.resources.campaign_detail_card_review_rejected
import not.composeapp.generated.resources.campaign_detail_card_unknown
import not.composeapp.generated.resources.campaign_detail_card_unpublished
import not.composeapp.generated.resources.campaign_detail_card_waiting_link
import not.composeapp.generated.resources.campaign_detail_card_waiting_link_review
import not.composeapp.generated.resources.campaign_detail_card_waiting_review
import not.composeapp.generated.resources.campaign_detail_card_waiting_video
import not.composeapp.generated.resources.campaign_status_finished
import not.composeapp.generated.resources.campaign_status_membership
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** The joined campaign's state on its card: still running (joined) or finished. */
@Composable
fun CampaignStatusRow(value: JoinedCampaignItem, modifier: Modifier?) {
    // The comparison ignores case, so "finished" also counts. Any other value, including an empty
    // string, shows the membership label.
    val finished = value.participateStatus.equals("FINISHED", ignoreCase = true)
    // A null modifier falls back to a plain Modifier.
    Text(
        text = stringResource(if (finished) Res.string.campaign_status_finished else Res.string.campaign_status_membership),
        modifier = modifier ?: Modifier,
        color = MaterialTheme.appColors.accent,
        style = MaterialTheme.typography.labelMedium,
    )
}

/** Where the user stands in the joined campaign, in words; the callbacks are not used by this text. */
@Composable
fun CampaignDetailStatusTextItem(
    item: JoinedCampaignItem,
    modifier: Modifier,
    onClickFirstIcon: ((JoinedCampaignItem) -> Unit)?,
    onClickSecond: ((JoinedCampaignItem) -> Unit)?,
) {
    // The text depends only on the parsed CampaignStatus, not on the raw string, so two spellings
    // that parse to the same constant show the same message.
    Text(
        text = stringResource(detailStatusMessage(CampaignStatusParser.parse(item.detailStatus))),
        modifier = modifier,
        color = MaterialTheme.appColors.textPrimary,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** The card text for each step of a participation. */
fun detailStatusMessage(status: CampaignStatus): StringResource = when (status) {
    CampaignStatus.PendingApprovalWaitingForSendVideo -> Res.string.campaign_detail_card_waiting_video
    // A video that is still converting shows the same waiting-for-review text as one waiting for
    // admin review.
    CampaignStatus.PendingApprovalWaitingForAdminReview, CampaignStatus.PendingApprovalConvertingVideo -> Res.string.campaign_detail_card_waiting_review
    CampaignStatus.PendingApprovalRejected -> Res.string.campaign_detail_card_review_rejected
    CampaignStatus.Approved -> Res.string.campaign_detail_card_review_accepted
    CampaignStatus.PendingPublishmentWaitingForLink -> Res.string.campaign_detail_card_waiting_link
    // Both publishing review states share the link-review text.
    CampaignStatus.PendingPublishmentWaitingForAdminReview, CampaignStatus.PendingPublishmentReview -> Res.string.campaign_detail_card_waiting_link_review
    CampaignStatus.PendingPublishmentRejected -> Res.string.campaign_detail_card_link_rejected
    CampaignStatus.PendingPaymentCanceled -> Res.string.campaign_detail_card_unpublished
    // Six states show the payment-pending text. For example, a parsed Collecting or
    // PendingPaymentRejected lands here.
    CampaignStatus.PendingPaymentWaitingForSendWallet, CampaignStatus.PendingPaymentWaitingForSendWalletApproved,
    CampaignStatus.PendingPaymentRejected, CampaignStatus.Collecting, CampaignStatus.InProgress,
    CampaignStatus.PaymentPending -> Res.string.campaign_detail_card_payment_pending
    // Sent and Paid both read as paid.
    CampaignStatus.Sent, CampaignStatus.Paid -> Res.string.campaign_detail_card_paid
    // These three failure states share one text. Expired is kept apart on the next line and gets
    // the finished-failure text.
    CampaignStatus.ApprovalRejected, CampaignStatus.PendingPaymentDenied, CampaignStatus.Failed -> Res.string.campaign_detail_card_failed
    CampaignStatus.Expired -> Res.string.campaign_detail_card_failed_finished
    // Unknown has its own text, so every parsed status maps to some message.
    CampaignStatus.Unknown -> Res.string.campaign_detail_card_unknown
}
