/*
 * Routes a campaign action to one of three optional callbacks, choosing by the ordinal of the
 * status parsed from the campaign item. The handler is itself a function of CampaignStatus, so it
 * can be passed wherever such a callback is expected.
 */
package com.zalvazo.notapp.features.campaign.presentation.joined.ui

import app.campaign.model2.CampaignStatus
import app.campaign.model2.JoinedCampaignItem
import state.parseStatus

class CampaignStatusHandler(
    private val campaign: JoinedCampaignItem,
    private val onPendingStateOpen: ((campaignId: Long, title: String?) -> Unit)?,
    private val onConfirmedStateOpen: ((campaignId: Long, title: String?) -> Unit)?,
    private val onRejectedStateOpen: ((campaignId: Long, redirectId: Int?) -> Unit)?,
    private val redirectId: Int?
) : (CampaignStatus) -> Unit {

    override fun invoke(status: CampaignStatus) {
        // Without a campaign id, no callback runs.
        val campaignId = campaign.campaignId ?: return
        val title = campaign.title

        // The passed status is not used; the state is derived from the campaign item itself.
        when (parseStatus(campaign).ordinal) {
            1 -> onPendingStateOpen?.invoke(campaignId, title)
            2 -> onConfirmedStateOpen?.invoke(campaignId, title)
            // Ordinal 3 does nothing, while ordinal 0 and anything above 3 go to the rejected
            // callback, which gets redirectId instead of the title.
            3 -> Unit
            else -> onRejectedStateOpen?.invoke(campaignId, redirectId)
        }
    }
}
