/*
 * Renders one lazy-grid cell of the explore list as a full-width campaign card 348 dp tall. The
 * card's click goes to a CampaignClickHandler and its finish event goes to an
 * ExploreRefreshAction.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.campaign.model2.ExploreCampaignItem
import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent
import com.zalvazo.notapp.features.campaign.presentation.explore.ui.parts.ExploreCampaignCard
import uistate.ExploreUiState

internal class CampaignItemContent(
    private val items: List<ExploreCampaignItem>,
    private val onPrimaryAction: ((Long, Int?) -> Unit)?,
    private val uiState: State<ExploreUiState>,
    private val onSecondaryAction: ((Long, Int?) -> Unit)?,
    private val component: ExploreComponent
) {
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // The index must be within items, because an out-of-range index throws.
        val item = items[index]
        // The handler is kept across recompositions until a callback or the state holder changes.
        // Because uiState is a State, the kept handler still reads the latest level.
        val onClickValue = remember(onPrimaryAction, uiState, onSecondaryAction) {
            CampaignClickHandler(
                onJoinedClick = onPrimaryAction,
                uiState = uiState,
                onOtherClick = onSecondaryAction,
            )
        }
        // Rebuilt only when the component instance changes.
        val onRefreshValue = remember(component) {
            ExploreRefreshAction(component, 0)
        }
        ExploreCampaignCard(
            item = item,
            modifier = Modifier
                .fillMaxWidth()
                .height(348.dp),
            onClick = onClickValue,
            onFinished = { onRefreshValue() }
        )
    }
}
