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
import com.zalvazo.notapp.core.presentation.ui.ClickablePurpleCard
import app.campaign.model2.ExploreCampaignItem
import model.ExploreCampaignState

@Composable
fun ExploreCampaignCard(
    item: ExploreCampaignItem,
    modifier: Modifier,
    onClick: (ExploreCampaignItem) -> Unit,
    onFinished: (() -> Unit)?
) {
    // Keeps one click lambda instance until item or onClick changes, so the card is not handed a
    // fresh lambda on every recomposition.
    val onClickDoc = remember(item, onClick) { { onClick(item) } }

    ClickablePurpleCard(
        modifier = modifier,
        onClick = onClickDoc
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The name takes 90% of the card width and scrolls as a marquee when it is too long,
            // instead of wrapping.
            Text(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .basicMarquee(),
                text = item.name,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )

            when (item.state) {
                ExploreCampaignState.Active -> {
                    // Start and end dates share one pattern: four-digit year, then two-digit month
                    // and day, separated by slashes.
                    val pattern = rememberSaveable { "yyyy/MM/dd" }
                    val start = item.startDate.toExploreString(pattern)
                    val end = item.endDate.toExploreString(pattern)

                    Text(
                        text = "$start تا $end",
                        color = Color.Gray,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall
                    )
                }

                // A countdown to item.target; onFinished is passed through and fires once that
                // countdown reaches zero.
                ExploreCampaignState.Upcoming -> {
                    ExploreCardTimer(
                        targetEpochMillis = item.target,
                        label = "شروع در:",
                        onFinished = onFinished
                    )
                }

                // Ended shows fixed text with no dates or timer.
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
