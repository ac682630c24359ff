/*
 * Draws one explore campaign as a card: a scrolling title on top, then a footer picked from the
 * item's derived state. An active campaign shows a gray status label, an upcoming one shows a
 * countdown, and an ended one shows a fixed gray label. The state and the countdown deadline come
 * from the extension properties at the end, computed from campaignStatus and campaignTime. The
 * card gets a click handler bound to the item, and onFinished is handed down to the countdown so
 * the caller can react when it reaches zero.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui.parts

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.campaign.status.campaignStatusLabelFor
import com.zalvazo.notapp.core.presentation.ui.NotClickablePurpleCard
import app.campaign.model2.ExploreCampaignItem

@Composable
fun ExploreCampaignCard(
    item: ExploreCampaignItem,
    modifier: Modifier,
    onClick: (ExploreCampaignItem) -> Unit,
    onFinished: (() -> Unit)?
) {
    // Keyed on item and onClick, so the bound lambda keeps the same identity across recompositions
    // until either changes; it wraps the item so the card's handler takes no arguments.
    val onClickDoc = remember(item, onClick) { { onClick(item) } }

    NotClickablePurpleCard(
        modifier = modifier,
        onClick = onClickDoc
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text takes 90% of the card width, and basicMarquee scrolls titles wider than
            // that; a null title shows as empty text.
            Text(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .basicMarquee(),
                text = item.title.orEmpty(),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )

            // The when covers every enum value, so adding a state to ExploreCampaignState needs a
            // branch here.
            when (item.state) {
                // Any status other than NOT_STARTED or FINISHED, in any letter case and including
                // null, ends up in this branch.
                ExploreCampaignState.Active -> {
                    // The step the campaign is in (joining, publishing...).
                    Text(
                        text = campaignStatusLabelFor(item.campaignStatus),
                        color = Color.Gray,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall
                    )
                }

                ExploreCampaignState.Upcoming -> {
                    // The target is read once per item and remembered, because target adds the
                    // seconds left to the current clock; recomputing it on each recomposition
                    // would push the deadline forward. Example: campaignTime = 90 gives now +
                    // 90_000 ms, and a null campaignTime gives 0, for which the timer shows no
                    // boxes.
                    ExploreCardTimer(
                        targetEpochMillis = remember(item) { item.target },
                        label = "شروع در:",
                        onFinished = onFinished
                    )
                }

                ExploreCampaignState.Ended -> {
                    Text(
                        text = "به پایان رسیده",
                        color = Color.Gray,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}

/** Where a campaign stands for the explore card: open, not started yet, or over. */
enum class ExploreCampaignState { Active, Upcoming, Ended }

/** The card's state from the campaign's step. */
val ExploreCampaignItem.state: ExploreCampaignState
    get() = when (campaignStatus?.uppercase()) {
        "NOT_STARTED" -> ExploreCampaignState.Upcoming
        "FINISHED" -> ExploreCampaignState.Ended
        else -> ExploreCampaignState.Active
    }

/** When the campaign's current step ends (campaign_time is the seconds left in it), in epoch millis. */
val ExploreCampaignItem.target: Long
    get() = campaignTime?.let { System.currentTimeMillis() + it * 1000 } ?: 0L

