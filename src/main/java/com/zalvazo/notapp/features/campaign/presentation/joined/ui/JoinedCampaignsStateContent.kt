/*
 * Picks what the joined-campaigns screen shows for a given screen state: a centred loading
 * indicator, a network-error card whose retry calls component.refresh, an empty-state card, or a
 * lazy list of the joined campaigns. The screen state and the isEmpty flag come from the caller,
 * so this code only renders and keeps no state of its own. The scroll position lives in the passed
 * LazyListState, which the caller can observe for paging.
 */
package com.zalvazo.notapp.features.campaign.presentation.joined.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.features.campaign.presentation.joined.component.JoinedComponent
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign
import not.composeapp.generated.resources.campaign_joined_empty_description
import not.composeapp.generated.resources.campaign_joined_empty_title
import not.composeapp.generated.resources.info_circle
import not.composeapp.generated.resources.network_error
import not.composeapp.generated.resources.network_error_info
import not.composeapp.generated.resources.retry
import org.jetbrains.compose.resources.stringResource
import androidx.compose.ui.graphics.Color
import infocards.InfoActionCard
import infocards.InfoNoActionCard
import unnamed.NotLoadingIndicator
import event.state.JoinedUiState

/**
 * The when is used as an expression with no else branch, so the compiler requires a branch for
 * every JoinedCampaignsScreenState value.
 */
@Composable
fun AnimatedContentScope.JoinedCampaignsStateContent(
    state: JoinedCampaignsScreenState,
    component: JoinedComponent,
    uiState: State<JoinedUiState>,
    listState: LazyListState,
    borderColor: Color,
    onOpen: (CampaignId, Int?) -> Unit,
    isEmpty: Boolean
) = when (state) {
    // The loading indicator fills the screen here, unlike the small trailing one the list adds
    // while loading more.
    JoinedCampaignsScreenState.Loading -> Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        NotLoadingIndicator()
    }
    JoinedCampaignsScreenState.Error -> Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // Retry is bound to component.refresh, so the screen state changes only through the
        // component.
        InfoActionCard(
            stringResource(Res.string.network_error),
            stringResource(Res.string.network_error_info),
            Res.drawable.info_circle,
            stringResource(Res.string.retry),
            component::refresh,
        )
    }
    // isEmpty comes from the caller rather than from uiState items, so Content with isEmpty true
    // shows the empty card even if the state holds items.
    JoinedCampaignsScreenState.Content -> if (isEmpty) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            InfoNoActionCard(
                stringResource(Res.string.campaign_joined_empty_title),
                stringResource(Res.string.campaign_joined_empty_description),
                Res.drawable.campaign
            )
        }
    } else {
        // The passed listState keeps the scroll position across recompositions, and the 120 dp
        // bottom padding leaves that much space after the last card.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 120.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The lazy content reads uiState itself, so new pages and the loading-more indicator
            // appear without changing this branch.
            JoinedCampaignsLazyContent(
                uiState = uiState,
                borderColor = borderColor,
                onOpen = onOpen,
            )
        }
    }
}
