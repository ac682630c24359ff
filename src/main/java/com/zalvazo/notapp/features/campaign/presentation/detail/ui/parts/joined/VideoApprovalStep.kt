/*
 * Renders the video-approval step of a joined campaign: the campaign status is mapped to an info
 * text, button text and button style, and together with the joined video these decide what is
 * shown. With no video, only the info card with its upload button or a placeholder is drawn; with
 * a video, a preview card sits beside the status, rejection reason and sent/review times, followed
 * by the status-driven actions. VideoPreviewCard either hosts a player or falls back to
 * VideoPreviewPlaceholder, which picks the image to show. VideoControls keeps a seek ratio in step
 * with playback, and restartPlaybackJob shows the controls and, during playback, schedules their
 * hiding through MutableState holders and a Job that the caller owns.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.campaign.model2.CampaignStatus
import app.campaign.model2.JoinedCampaignVideo
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.core.presentation.ui.NotTextButton
import com.zalvazo.notapp.core.video.playback.HlsSource
import com.zalvazo.notapp.core.video.playback.PlayerSource
import com.zalvazo.notapp.core.video.playback.VideoPlayerConfig
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import com.zalvazo.notapp.core.video.playback.ui.VideoPlayerControlsContent
import com.zalvazo.notapp.core.video.playback.ui.VideoPlayerHost
import components.StatusInfoCard
import datetime.formatDate
import datetime.formatTime
import device.androidApiLevel
import app.dialog.NotInfoDialog
import app.theme2.appColors
import image.NetworkImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.calendar_outlined
import not.composeapp.generated.resources.campaign_detail_activity_step_placeholder
import not.composeapp.generated.resources.campaign_detail_video_edit_submitted
import not.composeapp.generated.resources.campaign_detail_video_info_deadline_missed
import not.composeapp.generated.resources.campaign_detail_video_info_rejected
import not.composeapp.generated.resources.campaign_detail_video_info_waiting_for_convert
import not.composeapp.generated.resources.campaign_detail_video_info_waiting_for_review
import not.composeapp.generated.resources.campaign_detail_video_info_waiting_for_send
import not.composeapp.generated.resources.campaign_detail_video_rejection_reason_button
import not.composeapp.generated.resources.campaign_detail_video_rejection_reason_title
import not.composeapp.generated.resources.campaign_detail_video_review_time_title
import not.composeapp.generated.resources.campaign_detail_video_sent_time_title
import not.composeapp.generated.resources.campaign_detail_video_status_label
import not.composeapp.generated.resources.campaign_detail_video_upload_again
import not.composeapp.generated.resources.clock_outlined
import not.composeapp.generated.resources.close_circle
import not.composeapp.generated.resources.pause
import not.composeapp.generated.resources.play
import not.composeapp.generated.resources.upload_video_open_wizard
import org.jetbrains.compose.resources.stringResource

/**
 * Draws the upload action from an UploadUiConfig, picking the button composable by the config's
 * style type; the text comes from buttonTextRes in both branches.
 */
@Composable
internal fun UploadActionButton(
    config: UploadUiConfig,
    onUploadVideo: () -> Unit,
    modifier: Modifier,
) {
    // The outlined style only changes the look: the outlined button is always enabled and still
    // calls onUploadVideo when tapped. Only Filled passes its enabled flag through.
    when (val state = config.buttonStyle) {
        is FilledButtonStyle ->
            NotFilledButtonText(
                text = stringResource(config.buttonTextRes),
                enabled = state.enabled,
                modifier = modifier,
                onClick = onUploadVideo,
                0.dp,
            )

        is OutlinedButtonStyle ->
            NotOutlinedButtonText(
                text = stringResource(config.buttonTextRes),
                enabled = true,
                modifier = modifier,
                onClick = onUploadVideo,
                horizontalPadding = 0.dp,
            )
    }
}

/**
 * Shows the video-approval step for one campaign. The layout depends on whether a video exists and
 * on the campaign status. Every blank string and every non-positive timestamp on the video is
 * treated as missing, so each such part is left out.
 */
@Composable
internal fun VideoApprovalStep(
    video: JoinedCampaignVideo?,
    status: CampaignStatus,
    onUploadVideo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Maps the campaign status to what the info card and upload button show. For example,
    // PendingApprovalConvertingVideo gives the converting info text with an outlined edit button.
    val uploadUi =
        when (status) {
            // Every other status (PendingApprovalRejected, Approved and all after ApprovalRejected)
            // gets no info card or upload button.
            CampaignStatus.PendingApprovalWaitingForSendVideo ->
                UploadUiConfig(
                    Res.string.campaign_detail_video_info_waiting_for_send,
                    Res.string.upload_video_open_wizard,
                    FilledButtonStyle(true),
                )

            CampaignStatus.PendingApprovalWaitingForAdminReview ->
                UploadUiConfig(
                    Res.string.campaign_detail_video_info_waiting_for_review,
                    Res.string.campaign_detail_video_edit_submitted,
                    OutlinedButtonStyle(),
                )

            CampaignStatus.PendingApprovalConvertingVideo ->
                UploadUiConfig(
                    Res.string.campaign_detail_video_info_waiting_for_convert,
                    Res.string.campaign_detail_video_edit_submitted,
                    OutlinedButtonStyle(),
                )

            // The button is still shown here, but FilledButtonStyle(false) renders it disabled.
            CampaignStatus.ApprovalRejected ->
                UploadUiConfig(
                    Res.string.campaign_detail_video_info_deadline_missed,
                    Res.string.upload_video_open_wizard,
                    FilledButtonStyle(false),
                )

            else -> null
        }
    // infoText is non-null exactly when uploadUi is, since it is read from that config; a status
    // mapped to null therefore yields no text.
    val infoText = uploadUi?.let { stringResource(it.infoTextRes) }
    val stubText = stringResource(resource = Res.string.campaign_detail_activity_step_placeholder)
    // Without a video, only the status-driven action or the generic placeholder can be shown.
    if (video == null) {
        // Both checks are true together; testing uploadUi also smart-casts it for
        // UploadActionButton.
        if (infoText != null && uploadUi != null) {
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                StatusInfoCard(text = infoText)
                UploadActionButton(
                    config = uploadUi,
                    onUploadVideo = onUploadVideo,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        } else {
            // Reached for statuses mapped to null, such as Approved, so the step never renders
            // empty.
            JoinedCampaignStepPlaceholder(text = stubText, modifier = modifier)
        }
        // Returning early lets all code below use video as non-null.
        return
    }
    // Blank URLs become null here so the preview card falls back to the other image or draws
    // nothing.
    val previewImageUrl = remember(video.image) { video.image?.takeIf { it.isNotBlank() } }
    val previewVideoUrl = remember(video.preview) { video.preview?.takeIf { it.isNotBlank() } }
    val manifestUrl = video.manifest?.takeIf { it.isNotBlank() }
    // Remembered on the manifest URL, so a new HlsSource, and thus a new player source, is created
    // only when that URL changes and not on every recomposition.
    val videoSource =
        remember(manifestUrl) {
            manifestUrl?.let(::HlsSource)
        }

    val videoStatus = video.status?.takeIf { it.isNotBlank() }
    // A blank review note counts as no reason, which hides the rejection-reason button and dialog.
    val rejectionReason = remember(video.reviewNotes) { video.reviewNotes?.takeIf { it.isNotBlank() } }
    // A sentAt of 0 or below becomes null; for example sentAt = 0 leaves sentDate and sentClock
    // null, so no "sent" timeline block is drawn.
    val sentTime = remember(video.sentAt) { video.sentAt?.takeIf { it > 0 } }
    val reviewTime = remember(video.reviewedAt) { video.reviewedAt?.takeIf { it > 0 } }
    // Not keyed, so the dialog's open flag survives recompositions until it is dismissed.
    val showRejectionDialog = remember { mutableStateOf(false) }
    val typography = MaterialTheme.typography
    val sentTimeTitle = stringResource(resource = Res.string.campaign_detail_video_sent_time_title)
    val reviewTimeTitle = stringResource(resource = Res.string.campaign_detail_video_review_time_title)
    // Each date and clock string is formatted only when its timestamp changes.
    val sentDate = remember(sentTime) { sentTime?.let { formatDate(it) } }
    val sentClock = remember(sentTime) { sentTime?.let { formatTime(it) } }
    val reviewDate = remember(reviewTime) { reviewTime?.let { formatDate(it) } }
    val reviewClock = remember(reviewTime) { reviewTime?.let { formatTime(it) } }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The card has a fixed width, and the weighted column beside it takes the rest of the
            // row.
            VideoPreviewCard(
                previewImageUrl = previewImageUrl,
                previewVideoUrl = previewVideoUrl,
                videoSource = videoSource,
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(resource = Res.string.campaign_detail_video_status_label),
                        style = typography.labelLarge,
                        color = MaterialTheme.colorScheme.onBackground,
                    )
                    JoinedCampaignStepStatusBadge(
                        status = videoStatus,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // The match trims and ignores case, so " rejected " counts as rejected; any
                    // other status text, or a null status, does not.
                    val isRejectedStatus =
                        remember(videoStatus) {
                            videoStatus?.trim()?.equals("REJECTED", ignoreCase = true) == true
                        }
                    // The reason button needs both a rejected video status and a non-blank review
                    // note.
                    val showRejectionReason = isRejectedStatus && rejectionReason != null
                    if (showRejectionReason) {
                        // Tapping only sets the flag; the dialog itself is drawn after the main
                        // column.
                        NotTextButton(
                            text = stringResource(resource = Res.string.campaign_detail_video_rejection_reason_button),
                            onClick = { showRejectionDialog.value = true },
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.primary,
                            style = typography.labelLarge,
                        )
                    }
                }
                // The block is shown if either part exists; VideoTimelineInfo leaves out a null
                // part.
                if (sentDate != null || sentClock != null) {
                    VideoTimelineInfo(
                        title = sentTimeTitle,
                        date = sentDate,
                        time = sentClock,
                    )
                }
                if (reviewDate != null || reviewClock != null) {
                    VideoTimelineInfo(
                        title = reviewTimeTitle,
                        date = reviewDate,
                        time = reviewClock,
                    )
                }
            }
        }
        // The same status-driven card and button as in the no-video case, here placed under the
        // preview row.
        if (infoText != null && uploadUi != null) {
            StatusInfoCard(
                text = infoText,
                modifier = Modifier.fillMaxWidth(),
            )
            UploadActionButton(
                config = uploadUi,
                onUploadVideo = onUploadVideo,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // This card and button are added for the rejected state regardless of the status mapping
        // above. An enabled upload action is always offered here.
        if (status == CampaignStatus.PendingApprovalRejected) {
            StatusInfoCard(
                text = stringResource(resource = Res.string.campaign_detail_video_info_rejected),
                modifier = Modifier.fillMaxWidth(),
            )
            NotFilledButtonText(
                text = stringResource(resource = Res.string.campaign_detail_video_upload_again),
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = onUploadVideo,
                0.dp,
            )
        }
    }
    // The dialog also needs a reason, so if the reason becomes null while the flag is still true,
    // the dialog disappears without resetting the flag.
    if (showRejectionDialog.value && rejectionReason != null) {
        NotInfoDialog(
            onDismissRequest = { showRejectionDialog.value = false },
            title = stringResource(resource = Res.string.campaign_detail_video_rejection_reason_title),
            message = rejectionReason,
            icon = Res.drawable.close_circle,
            iconTint = MaterialTheme.colorScheme.error,
        )
    }
}

/**
 * Draws a title above a row, pushed to the end, holding the clock entry and then the calendar
 * entry; a null time or date leaves its entry out.
 */
@Composable
internal fun VideoTimelineInfo(
    title: String,
    date: String?,
    time: String?,
) {
    val typography = MaterialTheme.typography
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = typography.labelLarge,
            color = MaterialTheme.colorScheme.onBackground,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (time != null) {
                NotIconWithText(
                    icon = Res.drawable.clock_outlined,
                    text = time,
                    textStyle = typography.bodyMedium,
                    textColor = MaterialTheme.appColors.mutedForeground,
                    iconSize = 16.dp,
                    spacing = 4.dp,
                )
            }
            // The spacer is added even when an entry is missing, so with only a date, the date
            // still sits at the end after a 24 dp gap.
            Spacer(Modifier.width(24.dp))
            if (date != null) {
                NotIconWithText(
                    icon = Res.drawable.calendar_outlined,
                    text = date,
                    iconColor = MaterialTheme.appColors.primary,
                    textStyle = typography.bodyMedium,
                    textColor = MaterialTheme.appColors.mutedForeground,
                    iconSize = 16.dp,
                    spacing = 4.dp,
                )
            }
        }
    }
}

/**
 * Overlays playback controls on the enclosing box. It keeps a local seek ratio in step with
 * playback and fades the controls in and out with controlsVisible.
 */
@Composable
internal fun BoxScope.VideoControls(
    video: VideoPlayerState,
    controlsVisible: Boolean,
    onTogglePlayback: () -> Unit,
    onToggleControlsVisibility: () -> Unit,
    onSeekToRatio: (Float) -> Unit,
) {
    // Position as a fraction from 0 to 1, shared with the controls content; it also holds the drag
    // position while dragging is true.
    val dragRatio = remember { mutableStateOf(0f) }
    val dragging = remember { mutableStateOf(false) }

    // Reruns whenever the position, the duration or the dragging flag changes, so the ratio
    // catches up with playback once a drag ends.
    LaunchedEffect(video.positionMs, video.durationMs, dragging.value) {
        // Follow the playback position unless the user is dragging the seek bar.
        if (!dragging.value) {
            val duration = video.durationMs
            val position = video.positionMs
            // A null or zero duration skips the update, and the ratio keeps its last value.
            if (duration != null && position != null && duration > 0) {
                // For example, position 15000 ms of 60000 ms gives 0.25; a position of 65000 ms
                // would give 1.08 and is clamped to 1.
                dragRatio.value = (position.toFloat() / duration).coerceIn(0f, 1f)
            }
        }
    }

    val playIcon =
        when {
            video.isPlaying -> Res.drawable.pause
            else -> Res.drawable.play
        }

    AnimatedVisibility(
        visible = controlsVisible,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The returned content is called with the AnimatedVisibility lambda's own scope. The two
        // trailing callbacks do nothing here.
        VideoPlayerControlsContent(
            video, dragging, dragRatio, playIcon, false, false, false,
            onTogglePlayback, onSeekToRatio, onToggleControlsVisibility, {}, {},
        )(this)
    }
}

/**
 * Draws a 140 dp wide thumbnail with a 9:16 aspect ratio, about 249 dp tall, bordered and clipped
 * to 12 dp corners. It holds either a hosted player or the static preview.
 */
@Composable
internal fun VideoPreviewCard(
    previewImageUrl: String?,
    previewVideoUrl: String?,
    videoSource: PlayerSource?,
) {
    val thumbnailShape = RoundedCornerShape(12.dp)
    // Inline playback is not used on API level 26.
    val previewUnsupported = androidApiLevel == 26
    val previewColors = MaterialTheme.appColors
    Box(
        modifier =
            Modifier
                .width(140.dp)
                .aspectRatio(9f / 16f)
                .border(
                    width = 1.dp,
                    color = previewColors.border,
                    shape = thumbnailShape,
                )
                .clip(thumbnailShape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
        contentAlignment = Alignment.TopStart,
    ) {
        // The player is only built when there is a source and the API level allows inline
        // playback. Otherwise the static preview image is shown.
        if (videoSource != null && !previewUnsupported) {
            // The host hands its player state and player to a VideoPreviewContent built from the
            // same source and URLs, which draws the card's content.
            VideoPlayerHost(
                source = videoSource,
                modifier = Modifier.fillMaxSize(),
                playerConfig = VideoPlayerConfig(false, false),
                content = { state, player ->
                    with(
                        VideoPreviewContent(
                            source = videoSource,
                            previewImageUrl = previewImageUrl,
                            previewVideoUrl = previewVideoUrl,
                        ),
                    ) { invoke(state, player) }
                },
            )
        } else {
            // showPreview is passed as true, so this fallback draws an image whenever any preview
            // URL is non-blank.
            VideoPreviewPlaceholder(
                previewImageUrl = previewImageUrl,
                previewVideoUrl = previewVideoUrl,
                showPreview = true,
            )
        }
    }
}

/**
 * Shows the controls right away and, during playback, schedules hiding them after 3 seconds. The
 * caller owns the state holders and the scope, and this function swaps the Job held in hideJob.
 */
internal fun restartPlaybackJob(
    controlsVisible: MutableState<Boolean>,
    hideJob: MutableState<Job?>,
    video: VideoPlayerState,
    scope: CoroutineScope,
) {
    controlsVisible.value = true
    // Cancelling the pending hide first keeps at most one timer, so each call starts the 3-second
    // countdown over.
    hideJob.value?.cancel()
    hideJob.value = null
    // When playback is paused, no timer is started and the controls stay visible.
    if (video.isPlaying) {
        hideJob.value =
            scope.launch {
                // Hide the controls again after a short while of playback.
                delay(3_000)
                controlsVisible.value = false
                // Clearing the reference after the hide means a later call finds no finished job
                // to cancel.
                hideJob.value = null
            }
    }
}

/**
 * Draws a still preview filling the box, taken from previewVideoUrl or previewImageUrl.
 */
@Composable
internal fun BoxScope.VideoPreviewPlaceholder(
    previewImageUrl: String?,
    previewVideoUrl: String?,
    showPreview: Boolean,
) {
    // Recreated whenever either URL changes, starting true only for a non-blank video preview URL.
    val showVideoText =
        remember(previewImageUrl, previewVideoUrl) { mutableStateOf(!previewVideoUrl.isNullOrBlank()) }
    // The effect runs after the first composition. From the first frame on, the flag is true
    // exactly when previewVideoUrl is
    // non-blank.
    LaunchedEffect(previewVideoUrl) {
        showVideoText.value = !previewVideoUrl.isNullOrBlank()
    }
    // When showPreview is false, the placeholder draws nothing over the card background.
    if (showPreview) {
        // The video preview URL wins over the image URL. For example, with both set, the video URL
        // is used; with a blank video URL and an image URL, the image is used; with both blank,
        // nothing is drawn.
        val previewUrl =
            when {
                showVideoText.value && !previewVideoUrl.isNullOrBlank() -> previewVideoUrl
                !previewImageUrl.isNullOrBlank() -> previewImageUrl
                else -> null
            }

        if (!previewUrl.isNullOrBlank()) {
            // The chosen URL, even the video preview URL, is loaded through NetworkImage with
            // square corners, since the card already clips to its rounded shape.
            NetworkImage(
                previewUrl,
                Modifier.fillMaxSize(),
                cornerRadius = 0.dp,
            )
        }
    }
}
