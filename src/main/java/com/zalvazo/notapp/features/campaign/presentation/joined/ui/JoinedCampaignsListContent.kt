/*
 * Renders one row of a lazy list of joined campaigns: the card for the campaign at the given
 * index, inside a bordered box with a slide-and-fade enter animation. The constructor holds the
 * list, the shared UI state and three campaign callbacks; each call of invoke reads the current
 * level from that state and builds two remembered handlers. Those handlers are passed to
 * MyCampaignCardItem as its follow-state and click actions. Rows whose campaign has no id show
 * only the empty bordered box.
 */
package com.zalvazo.notapp.features.campaign.presentation.joined.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.campaign.card.MyCampaignCardItem
import app.campaign.model2.JoinedCampaignItem
import com.zalvazo.notapp.features.campaign.presentation.explore.ui.CampaignClickHandler
import event.state.JoinedUiState

/**
 * Item content of the joined campaigns list: an animated, bordered card for the campaign at [invoke]'s index.
 */
class JoinedCampaignsListContent(
    private val items: List<JoinedCampaignItem>,
    private val uiState: State<JoinedUiState>,
    private val borderColor: Color,
    private val onOpen: (CampaignId, Int?) -> Unit,
    private val onLeave: (CampaignId, Int?) -> Unit,
    private val onCancel: (CampaignId, Int?) -> Unit,
) {
    /**
     * Called once per lazy item; index must lie within items, or the list lookup throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val campaign = items[index]
        // Reading State.value during composition makes this row recompose when the current level
        // changes; the value is null when no current level is set.
        val levelSequence = uiState.value.currentLevel?.sequence

        // The slide offset { it } starts the content one full height below its final place before
        // it fades in.
        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 0.3.dp,
                        color = borderColor,
                        shape = RoundedCornerShape(12.dp),
                    ),
            ) {
                // With a null campaignId, nothing is drawn inside the border.
                campaign.campaignId?.let {
                    // Keyed on the campaign, all three callbacks and the level, so a new handler
                    // is built only when one of them changes rather than on every recomposition.
                    val campaignStatusHandler = remember(
                        campaign,
                        onOpen,
                        onLeave,
                        onCancel,
                        levelSequence,
                    ) {
                        CampaignStatusHandler(
                            campaign = campaign,
                            onOpen = onOpen,
                            onLeave = onLeave,
                            onCancel = onCancel,
                            fallbackLevel = levelSequence,
                        )
                    }

                    // Keyed only on the campaign, onCancel and the level, because those are the
                    // only inputs this handler takes; onCancel is handed in as its onLeave.
                    val campaignClickHandler = remember(
                        campaign,
                        onCancel,
                        levelSequence,
                    ) {
                        CampaignClickHandler(
                            campaign = campaign,
                            onLeave = onCancel,
                            fallbackLevel = levelSequence,
                        )
                    }

                    MyCampaignCardItem(
                        campaign = campaign,
                        modifier = Modifier.padding(24.dp),
                        onFollowState = campaignStatusHandler,
                        onClick = campaignClickHandler,
                    )
                }
            }
        }
    }
}
