/*
 * Shows one of three full-screen views for the given ExploreContentState. isEmptyState is read
 * only under Content, where it picks between an info card with no action and the grid. The grid
 * takes its list from uiState and builds every cell through one CampaignItemContent, which gets
 * both tap callbacks and the component. Retry on the error card goes straight to the component's
 * refresh.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent
import infocards.InfoActionCard
import infocards.InfoNoActionCard
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign
import not.composeapp.generated.resources.campaign_explore_empty_description
import not.composeapp.generated.resources.campaign_explore_empty_title
import not.composeapp.generated.resources.info_circle
import not.composeapp.generated.resources.network_error
import not.composeapp.generated.resources.network_error_info
import not.composeapp.generated.resources.retry
import org.jetbrains.compose.resources.stringResource
import uistate.ExploreUiState
import unnamed.NotLoadingIndicator

/** What the explore page shows: the first load, a failed first load, or the list. */
enum class ExploreContentState { Loading, Error, Content }

/**
 * The explore page for one [state]: a loader, the network error with retry, the empty card, or the
 * campaigns two a row (a tap on a joined one takes [onPrimaryAction], on any other
 * [onSecondaryAction]).
 */
@Composable
fun ExploreCampaignsContent(
    state: ExploreContentState,
    isEmptyState: Boolean,
    uiState: State<ExploreUiState>,
    gridState: LazyGridState,
    onPrimaryAction: ((Long, Int?) -> Unit)?,
    onSecondaryAction: ((Long, Int?) -> Unit)?,
    component: ExploreComponent,
) {
    // Only state picks the branch, so an empty flag during Loading or Error still shows the loader
    // or the error card.
    when (state) {
        ExploreContentState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            NotLoadingIndicator()
        }
        // The 24dp side padding matches the grid's side padding, so the error card lines up with
        // the cards.
        ExploreContentState.Error -> Box(Modifier.fillMaxSize().padding(horizontal = 24.dp), contentAlignment = Alignment.Center) {
            // Retry calls component.refresh, and this view changes only once the caller passes in
            // a new state.
            InfoActionCard(
                stringResource(Res.string.network_error),
                stringResource(Res.string.network_error_info),
                Res.drawable.info_circle,
                stringResource(Res.string.retry),
                component::refresh,
            )
        }
        // An empty result still counts as Content. It gets a card with no button, so there is no
        // retry here.
        ExploreContentState.Content -> if (isEmptyState) {
            Box(Modifier.fillMaxSize().padding(horizontal = 24.dp), contentAlignment = Alignment.Center) {
                InfoNoActionCard(
                    stringResource(Res.string.campaign_explore_empty_title),
                    stringResource(Res.string.campaign_explore_empty_description),
                    Res.drawable.campaign,
                )
            }
        } else {
            // items is read once in this composition, so the cell count and the list handed to the
            // cells come from the same snapshot.
            val items = uiState.value.items
            // Two fixed columns with 16dp gaps and 24dp sides give each cell (width − 64dp) / 2:
            // on a 360dp-wide screen that is 148dp. The 120dp bottom padding lets the last row
            // scroll that far above the bottom edge.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                state = gridState,
                contentPadding = PaddingValues(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 120.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // One CampaignItemContent is built for each pass over the grid content, and all
                // cells share it.
                val content = CampaignItemContent(items, onPrimaryAction, uiState, onSecondaryAction, component)
                // The count is items.size, so every index passed to content falls within the list.
                items(items.size) { index -> with(content) { invoke(index) } }
            }
        }
    }
}
