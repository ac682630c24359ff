/*
 * Renders the activity part of a joined campaign's detail screen as three stacked sections: video,
 * publish and payment. A single status is turned into three step states, which drive both the top
 * status row and each section title. The remaining time is shown as a countdown on at most one
 * title, picked by status. Each section body is delegated to its own step composable, and the
 * callbacks are passed through unchanged. The only state is values remembered from the inputs.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.campaign.model2.CampaignSlot
import app.campaign.model2.CampaignStatus
import app.campaign.model2.JoinedCampaignPaid
import app.campaign.model2.JoinedCampaignReel
import app.campaign.model2.JoinedCampaignVideo
import campaign.StepState
import campaign.StepStates
import com.zalvazo.notapp.core.presentation.ui.HorizontalGradientDivider
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign_detail_activity_payment
import not.composeapp.generated.resources.campaign_detail_activity_publish
import not.composeapp.generated.resources.campaign_detail_activity_timer_publish
import not.composeapp.generated.resources.campaign_detail_activity_timer_video
import not.composeapp.generated.resources.campaign_detail_activity_video
import org.jetbrains.compose.resources.stringResource

/**
 * The one remainingMillis value serves both countdowns, and status decides which title, if any,
 * shows it.
 */
@Composable
fun JoinedCampaignActivitySection(
    status: CampaignStatus,
    video: JoinedCampaignVideo?,
    reel: JoinedCampaignReel?,
    paid: JoinedCampaignPaid?,
    slot: CampaignSlot?,
    remainingMillis: Long?,
    onUploadVideo: () -> Unit,
    onPublishLink: () -> Unit,
    onCopyLink: (String) -> Unit,
    onOpenLink: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // State of the video, publish and payment steps for the current status
    val steps = remember(status) {
        // This when is used as a value and has no else branch, so it must cover every
        // CampaignStatus; any new status needs a branch here.
        when (status) {
            CampaignStatus.Approved,
            CampaignStatus.PendingApprovalWaitingForSendVideo,
            CampaignStatus.PendingApprovalWaitingForAdminReview,
            CampaignStatus.PendingApprovalRejected -> {
                // Before the video is accepted, only the video step is in progress.
                StepStates(StepState.Active, StepState.Off, StepState.Off)
            }

            // PendingApprovalConvertingVideo already counts the video as done and publish as
            // active, yet videoRemainingMillis below still gives its countdown to the video title.
            CampaignStatus.PendingApprovalConvertingVideo,
            CampaignStatus.PendingPublishmentWaitingForLink,
            CampaignStatus.PendingPublishmentWaitingForAdminReview,
            CampaignStatus.PendingPublishmentRejected,
            CampaignStatus.PendingPublishmentReview -> {
                StepStates(StepState.Done, StepState.Active, StepState.Off)
            }

            // A rejected approval marks the video step as failed and leaves the later steps off.
            CampaignStatus.ApprovalRejected -> {
                StepStates(StepState.Error, StepState.Off, StepState.Off)
            }

            CampaignStatus.PendingPaymentWaitingForSendWallet,
            CampaignStatus.PendingPaymentWaitingForSendWalletApproved,
            CampaignStatus.PendingPaymentRejected,
            CampaignStatus.Collecting,
            CampaignStatus.PaymentPending,
            CampaignStatus.InProgress -> {
                // Every payment-phase status shows video and publish as done and payment as the
                // current step.
                StepStates(StepState.Done, StepState.Done, StepState.Active)
            }

            CampaignStatus.PendingPaymentCanceled -> {
                // A canceled payment is shown as a failure on the publish step, not on the payment
                // step.
                StepStates(StepState.Done, StepState.Error, StepState.Off)
            }

            CampaignStatus.Sent,
            CampaignStatus.Paid -> {
                StepStates(StepState.Done, StepState.Done, StepState.Done)
            }

            CampaignStatus.PendingPaymentDenied,
            CampaignStatus.Failed -> {
                // Denied and failed payments mark the payment step as failed after two completed
                // steps.
                StepStates(StepState.Done, StepState.Done, StepState.Error)
            }

            CampaignStatus.Expired,
            CampaignStatus.Unknown -> {
                // Expired and Unknown show no progress at all.
                StepStates(StepState.Off, StepState.Off, StepState.Off)
            }
        }
    }

    // Zero, negative or missing time becomes null so no countdown is shown. For example, -500 and
    // 0 give null, while 90000 stays 90000.
    val positiveRemainingMillis = remember(remainingMillis) {
        if (remainingMillis != null && remainingMillis > 0L) remainingMillis else null
    }

    // The countdown goes to the video title only for the four approval-phase statuses. For
    // example, PendingApprovalRejected with 60000 gives 60000, while
    // PendingPublishmentWaitingForLink with 60000 gives null here.
    val videoRemainingMillis = remember(status, positiveRemainingMillis) {
        when {
            positiveRemainingMillis == null -> null
            status == CampaignStatus.PendingApprovalWaitingForSendVideo -> positiveRemainingMillis
            status == CampaignStatus.PendingApprovalWaitingForAdminReview -> positiveRemainingMillis
            status == CampaignStatus.PendingApprovalConvertingVideo -> positiveRemainingMillis
            status == CampaignStatus.PendingApprovalRejected -> positiveRemainingMillis
            else -> null
        }
    }
    // PendingPublishmentReview is left out, so that status gets no publish countdown even though
    // its publish step is active.
    val publishRemainingMillis = remember(status, positiveRemainingMillis) {
        when {
            positiveRemainingMillis == null -> null
            status == CampaignStatus.PendingPublishmentWaitingForLink -> positiveRemainingMillis
            status == CampaignStatus.PendingPublishmentWaitingForAdminReview -> positiveRemainingMillis
            status == CampaignStatus.PendingPublishmentRejected -> positiveRemainingMillis
            else -> null
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(8.dp))

        // The status row reads the same steps as the three titles below, so the two always agree.
        JoinedCampaignStatusRow(
            steps = steps,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
        )

        Spacer(Modifier.height(24.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            JoinedCampaignActivityTitle(
                text = stringResource(Res.string.campaign_detail_activity_video),
                state = steps.videoStep,
                lockedTimerText = videoRemainingMillis?.let {
                    stringResource(Res.string.campaign_detail_activity_timer_video)
                },
                remainingMillis = videoRemainingMillis,
            )

            // The video body gets the raw status rather than the derived step state, so it decides
            // its own content per status.
            VideoApprovalStep(
                video = video,
                status = status,
                onUploadVideo = onUploadVideo,
            )
        }

        Spacer(Modifier.height(24.dp))

        // The same divider and 24dp spacing pattern separates each pair of sections.
        HorizontalGradientDivider(true)

        Spacer(Modifier.height(24.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            JoinedCampaignActivityTitle(
                text = stringResource(Res.string.campaign_detail_activity_publish),
                state = steps.publishStep,
                lockedTimerText = publishRemainingMillis?.let {
                    stringResource(Res.string.campaign_detail_activity_timer_publish)
                },
                remainingMillis = publishRemainingMillis,
            )

            // All three link callbacks go only to the publish section.
            PublishmentStep(
                status = status,
                reel = reel,
                onPublishLink = onPublishLink,
                onCopyLink = onCopyLink,
                onOpenLink = onOpenLink,
            )
        }

        Spacer(Modifier.height(24.dp))

        HorizontalGradientDivider(true)

        Spacer(Modifier.height(24.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The payment title never shows a countdown, whatever the status.
            JoinedCampaignActivityTitle(
                text = stringResource(Res.string.campaign_detail_activity_payment),
                state = steps.paymentStep,
                lockedTimerText = null,
                remainingMillis = null,
            )

            // The payment section takes no callbacks and only displays slot and paid data for the
            // given status.
            PaymentStep(
                status = status,
                slot = slot,
                paid = paid,
            )
        }
    }
}
