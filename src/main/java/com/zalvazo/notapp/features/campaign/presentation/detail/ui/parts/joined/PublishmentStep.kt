/*
 * Renders the publishing step of a joined campaign's detail screen. Based on the campaign status
 * and the reel's link and status, it shows a disabled wizard button, a status card with a publish
 * button, a placeholder, or a reel detail view. PublishmentStep picks the branch. DetailRow,
 * LabelText and ReelTimelineRow lay out the labeled rows, and PublishActionButton turns a
 * PublishUiConfig into a filled or outlined button. Publishing, copying and opening links are
 * handed out through callbacks. The only local state is whether the review-notes dialog is open.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.campaign.model2.CampaignStatus
import app.campaign.model2.JoinedCampaignReel
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import components.StatusInfoCard
import datetime.formatDate
import datetime.formatTime
import app.dialog.NotInfoDialog
import app.theme2.appColors
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.calendar_outlined
import not.composeapp.generated.resources.campaign_detail_activity_step_placeholder
import not.composeapp.generated.resources.campaign_detail_publish_info_unpublished
import not.composeapp.generated.resources.campaign_detail_publish_info_video_accepted
import not.composeapp.generated.resources.campaign_detail_publish_info_waiting_for_link
import not.composeapp.generated.resources.campaign_detail_publish_info_waiting_for_review
import not.composeapp.generated.resources.campaign_detail_publish_rejected_info
import not.composeapp.generated.resources.campaign_detail_reel_copy
import not.composeapp.generated.resources.campaign_detail_reel_edit_link
import not.composeapp.generated.resources.campaign_detail_reel_link_label
import not.composeapp.generated.resources.campaign_detail_reel_review_notes_button
import not.composeapp.generated.resources.campaign_detail_reel_review_notes_title
import not.composeapp.generated.resources.campaign_detail_reel_reviewed_at_label
import not.composeapp.generated.resources.campaign_detail_reel_sent_at_label
import not.composeapp.generated.resources.campaign_detail_reel_status_label
import not.composeapp.generated.resources.campaign_detail_reel_upload_again
import not.composeapp.generated.resources.clock_outlined
import not.composeapp.generated.resources.close_circle
import not.composeapp.generated.resources.reel_open_wizard
import org.jetbrains.compose.resources.stringResource

/**
 * Branches first on the campaign status, then on whether the reel has a usable link and status.
 * Each branch ends after composing its own content, so exactly one layout is shown per
 * composition.
 */
@Composable
fun PublishmentStep(
    status: CampaignStatus,
    reel: JoinedCampaignReel?,
    onPublishLink: () -> Unit,
    onCopyLink: (String) -> Unit,
    onOpenLink: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Statuses for which only the disabled wizard button is shown
    when (status) {
        // The caller's modifier goes straight onto the button. Because enabled is false, the
        // onPublishLink passed here cannot be triggered.
        CampaignStatus.PendingApprovalWaitingForSendVideo, CampaignStatus.PendingApprovalWaitingForAdminReview,
        CampaignStatus.PendingApprovalRejected, CampaignStatus.PendingApprovalConvertingVideo, CampaignStatus.ApprovalRejected -> {
            NotFilledButtonText(
                text = stringResource(Res.string.reel_open_wizard),
                onClick = onPublishLink,
                enabled = false,
                modifier = modifier.fillMaxWidth(),
                horizontalPadding = 0.dp,
            )
        }

        else -> {
            // A blank link counts as no link. For example, a link of "  " becomes null, so an
            // Approved campaign with that reel still shows the publish prompt instead of a link
            // row.
            val reelLink = reel?.link?.takeIf { it.isNotBlank() }

            // Only the three statuses below get a config, and only WaitingForLink enables its
            // button. Other statuses, and these three once a link exists, fall through to the reel
            // details below.
            val publishConfig = when (status) {
                CampaignStatus.Approved -> PublishUiConfig(
                    Res.string.campaign_detail_publish_info_video_accepted,
                    Res.string.reel_open_wizard,
                    FilledButtonStyle(false)
                )

                CampaignStatus.PendingPublishmentWaitingForLink -> PublishUiConfig(
                    Res.string.campaign_detail_publish_info_waiting_for_link,
                    Res.string.reel_open_wizard,
                    FilledButtonStyle(true)
                )

                CampaignStatus.PendingPaymentCanceled -> PublishUiConfig(
                    Res.string.campaign_detail_publish_info_unpublished,
                    Res.string.reel_open_wizard,
                    FilledButtonStyle(false)
                )

                else -> null
            }

            // Both conditions must hold. Approved with no link gives a card and a disabled button,
            // while Approved with a real link skips this block and reaches the reel details. The
            // early return also means the review-notes dialog below is never composed in this
            // branch.
            if (reelLink == null && publishConfig != null) {
                Column(
                    modifier = modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    StatusInfoCard(stringResource(publishConfig.infoTextRes))
                    PublishActionButton(
                        config = publishConfig,
                        onClick = onPublishLink,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                return
            }

            // Read before the check so the placeholder text is ready for the early-return branch.
            val placeholder = stringResource(Res.string.campaign_detail_activity_step_placeholder)
            // A missing or blank reel status sends the screen to the placeholder, even when the
            // reel has a link. In that case the link row is never shown.
            val reelStatus = reel?.status?.takeIf { it.isNotBlank() }
            if (reel == null || reelStatus == null) {
                JoinedCampaignStepPlaceholder(
                    placeholder,
                    modifier
                )
                return
            }

            val statusLabel = stringResource(Res.string.campaign_detail_reel_status_label)
            val linkLabel = stringResource(Res.string.campaign_detail_reel_link_label)
            val sentAtLabel = stringResource(Res.string.campaign_detail_reel_sent_at_label)
            val reviewedAtLabel = stringResource(Res.string.campaign_detail_reel_reviewed_at_label)
            val copyText = stringResource(Res.string.campaign_detail_reel_copy)
            val reviewNotesButtonText = stringResource(Res.string.campaign_detail_reel_review_notes_button)
            val reviewNotesTitle = stringResource(Res.string.campaign_detail_reel_review_notes_title)

            // Each value is cached and recomputed only when its source field changes. Blank notes
            // become null, and timestamps of 0 or below count as absent.
            val reviewNotes = remember(reel.reviewNotes) { reel.reviewNotes?.takeIf { it.isNotBlank() } }
            val sentAt = remember(reel.sentAt) { reel.sentAt?.takeIf { it > 0L } }
            val reviewedAt = remember(reel.reviewedAt) { reel.reviewedAt?.takeIf { it > 0L } }
            // Date and time both come from the same timestamp, so both are null whenever it is
            // absent. A sentAt of 0L therefore hides the whole sent row.
            val sentDate = remember(sentAt) { sentAt?.let { formatDate(it) } }
            val sentTime = remember(sentAt) { sentAt?.let { formatTime(it) } }
            val reviewedDate = remember(reviewedAt) { reviewedAt?.let { formatDate(it) } }
            val reviewedTime = remember(reviewedAt) { reviewedAt?.let { formatTime(it) } }

            // The review-notes button needs both a rejected status and non-blank notes. A rejected
            // reel with empty notes shows only the rejection card and the re-upload button.
            val isRejected = status == CampaignStatus.PendingPublishmentRejected
            val showReviewNotesButton = isRejected && reviewNotes != null

            // Only PendingPublishmentReview adds an action under the details: an outlined
            // edit-link button that still calls onPublishLink.
            val reviewConfig = when (status) {
                CampaignStatus.PendingPublishmentReview -> PublishUiConfig(
                    Res.string.campaign_detail_publish_info_waiting_for_review,
                    Res.string.campaign_detail_reel_edit_link,
                    OutlinedButtonStyle()
                )

                else -> null
            }

            // Not keyed, so it survives recompositions. The notes button sets it to true and
            // dismissing the dialog sets it back to false.
            var showReviewNotes by remember { mutableStateOf(false) }

            // Rows appear in this order: link, status, sent time, reviewed time, the review
            // prompt, then the rejection prompt. Items are spaced 16dp apart.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Tapping the link text opens it and the copy button copies it. Both receive the
                // same non-blank link string.
                reelLink?.let { link ->
                    DetailRow(
                        label = linkLabel,
                    ) {
                        Text(
                            text = link,
                            modifier = Modifier.clickable { onOpenLink(link) },
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        TextButton(onClick = { onCopyLink(link) }) {
                            Text(text = copyText)
                        }
                    }
                }
                // Always present here, since the earlier return guarantees reelStatus is non-null.
                DetailRow(
                    label = statusLabel
                ) {
                    Text(
                        text = reelStatus,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    if (showReviewNotesButton) {
                        TextButton(onClick = { showReviewNotes = true }) {
                            Text(text = reviewNotesButtonText)
                        }
                    }
                }
                if (sentDate != null || sentTime != null) {
                    DetailRow(
                        label = sentAtLabel
                    ) {
                        ReelTimelineRow(sentDate, sentTime)
                    }
                }
                // Shown only when reviewedAt was a positive timestamp. This mirrors the sent row
                // above.
                if (reviewedDate != null || reviewedTime != null) {
                    DetailRow(
                        label = reviewedAtLabel
                    ) {
                        ReelTimelineRow(reviewedDate, reviewedTime)
                    }
                }
                // Adds a full-width info card and the outlined button from reviewConfig. Its text
                // comes from buttonTextRes, resolved inside PublishActionButton.
                reviewConfig?.let { config ->
                    StatusInfoCard(stringResource(config.infoTextRes), Modifier.fillMaxWidth())
                    PublishActionButton(
                        config = config,
                        onClick = onPublishLink,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // A rejected publication gets an explanation card and an enabled re-upload button.
                // This button calls onPublishLink, so the wizard, edit and re-upload actions all
                // share that one callback.
                if (isRejected) {
                    StatusInfoCard(
                        stringResource(Res.string.campaign_detail_publish_rejected_info),
                        Modifier.fillMaxWidth()
                    )
                    NotFilledButtonText(
                        text = stringResource(Res.string.campaign_detail_reel_upload_again),
                        onClick = onPublishLink,
                        enabled = true,
                        modifier = Modifier.fillMaxWidth(),
                        horizontalPadding = 0.dp,
                    )
                }
            }

            // Composed outside the Column so the dialog is not part of the row layout. The second
            // check keeps the dialog from opening with null notes if the flag is still true after
            // the notes disappear.
            if (showReviewNotes && reviewNotes != null) {
                NotInfoDialog(
                    { showReviewNotes = false },
                    reviewNotesTitle,
                    reviewNotes,
                    Res.drawable.close_circle,
                    MaterialTheme.colorScheme.error,
                )
            }
        }
    }
}

/**
 * Lays out a fixed 140dp label beside a content column that takes the rest of the width through
 * weight. Content items are stacked 8dp apart and aligned to the top of the label.
 */
@Composable
private fun DetailRow(
    label: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        LabelText(label, Modifier.width(140.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
            content = { content() }
        )
    }
}

/**
 * Shared label style so every DetailRow label looks the same.
 */
@Composable
private fun LabelText(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.onBackground,
    )
}

/**
 * Right-aligns a time entry followed by a date entry, each with a 16dp icon. Only the calendar
 * icon gets the accent tint.
 */
@Composable
private fun ReelTimelineRow(date: String?, time: String?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        time?.let {
            NotIconWithText(
                icon = Res.drawable.clock_outlined,
                text = it,
                textColor = MaterialTheme.appColors.secondaryText,
                textStyle = MaterialTheme.typography.bodyMedium,
                iconSize = 16.dp,
                spacing = 4.dp,
            )
        }
        // Always added, so a lone date still has a 24dp gap on its left and a lone time has one on
        // its right.
        Spacer(Modifier.width(24.dp))
        date?.let {
            NotIconWithText(
                icon = Res.drawable.calendar_outlined,
                text = it,
                iconColor = MaterialTheme.appColors.accent,
                textColor = MaterialTheme.appColors.secondaryText,
                textStyle = MaterialTheme.typography.bodyMedium,
                iconSize = 16.dp,
                spacing = 4.dp,
            )
        }
    }
}

/**
 * Resolves the button text from the config and picks the button type from its style. Filled
 * buttons take enabled from FilledButtonStyle, while outlined buttons are always enabled.
 */
@Composable
private fun PublishActionButton(
    config: PublishUiConfig,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val buttonStyle = config.buttonStyle
    val text = stringResource(config.buttonTextRes)
    when (buttonStyle) {
        is FilledButtonStyle -> NotFilledButtonText(
            text = text,
            onClick = onClick,
            enabled = buttonStyle.enabled,
            modifier = modifier,
            horizontalPadding = 0.dp,
        )

        is OutlinedButtonStyle -> NotOutlinedButtonText(
            text = text,
            onClick = onClick,
            enabled = true,
            modifier = modifier,
            horizontalPadding = 0.dp,
        )
    }
}
