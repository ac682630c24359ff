/*
 * Pairs each review state with the icon and the label its badge draws, so a caller picks one
 * constant and reads both resources from it.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign_detail_video_status_accepted
import not.composeapp.generated.resources.campaign_detail_video_status_pending
import not.composeapp.generated.resources.campaign_detail_video_status_rejected
import not.composeapp.generated.resources.close_circle
import not.composeapp.generated.resources.pending
import not.composeapp.generated.resources.tick_circle
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/** A sent video's or reel's review state as its badge shows it. */
enum class CampaignStepStatus(val icon: DrawableResource, val labelRes: StringResource) {
    /**
     * The declared order Accepted, Pending, Rejected fixes each constant's ordinal and the order
     * of entries, so reordering them changes both.
     */
    Accepted(Res.drawable.tick_circle, Res.string.campaign_detail_video_status_accepted),
    /**
     * Pending takes the general pending drawable, while its label is the video-status one.
     */
    Pending(Res.drawable.pending, Res.string.campaign_detail_video_status_pending),
    Rejected(Res.drawable.close_circle, Res.string.campaign_detail_video_status_rejected),
}
