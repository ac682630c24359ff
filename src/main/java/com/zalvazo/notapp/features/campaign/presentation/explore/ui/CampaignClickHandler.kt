/*
 * Turns a campaign click into a callback that carries the campaign id and a level number. An item
 * or campaign with a null id is ignored.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui

import androidx.compose.runtime.State
import app.campaign.model2.CampaignStatus
import app.campaign.model2.ExploreCampaignItem
import app.campaign.model2.JoinedCampaignItem
import uistate.ExploreUiState

internal class CampaignClickHandler(
    private val onJoinedClick: ((Long, Int?) -> Unit)?,
    private val uiState: State<ExploreUiState>,
    private val onOtherClick: ((Long, Int?) -> Unit)?,
) : (ExploreCampaignItem) -> Unit {
    override fun invoke(clicked: ExploreCampaignItem) {
        val id = clicked.id ?: return
        // Only the exact status "JOINED" goes to onJoinedClick, and any other value, including
        // null, goes to onOtherClick. The level is read from uiState at click time.
        if (clicked.joinStatus == "JOINED") {
            onJoinedClick?.invoke(id, uiState.value.currentLevel?.sequence)
        } else {
            onOtherClick?.invoke(id, uiState.value.currentLevel?.sequence)
        }
    }
}

internal class JoinedCampaignClickHandler(
    private val campaign: JoinedCampaignItem,
    private val onClick: ((Long, Int?) -> Unit)?,
    private val level: Int?,
) : (CampaignStatus) -> Unit {
    override fun invoke(it: CampaignStatus) {
        val id = campaign.id ?: return
        // Passes the id and level fixed when the handler was built.
        onClick?.invoke(id, level)
    }
}
