/*
 * Shows the joined-campaigns screen, driven by a component's UI state that is exposed as a
 * Decompose Value and collected into Compose state. Flags derived from that state choose between
 * error, loading and content views, which are cross-faded and drawn by
 * JoinedCampaignsStateContent. Pull-to-refresh wraps the whole area and calls the component's
 * refresh. A local flag records whether the refresh came from a pull, so the indicator spins only
 * for pulls and the flag is cleared once refreshing ends.
 */
package com.zalvazo.notapp.features.campaign.presentation.joined.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.appColors
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.Value
import event.state.JoinedUiState
import com.zalvazo.notapp.features.campaign.presentation.joined.component.JoinedComponent

/**
 * JoinedCampaignsScreen
 *
 * Displays joined campaigns with loading, error and empty states
 * and pull-to-refresh.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun JoinedCampaignsScreen(
    component: JoinedComponent,
    onOpen: (CampaignId, Int?) -> Unit,
) {
    // subscribeAsState turns the component's Value into Compose State, so every new JoinedUiState
    // recomposes this screen.
    @Suppress("UNCHECKED_CAST")
    val uiState = (component.uiState as Value<JoinedUiState>).subscribeAsState()

    val borderColor = MaterialTheme.appColors.outline

    val listState = rememberLazyListState()

    // Runs once on first composition and again whenever the items list changes by equality, asking
    // the component for the next page each time.
    LaunchedEffect(uiState.value.items) {
        component.loadNextItems()
    }

    /**
     * Pull refresh state
     */
    val isPullRefreshTriggered = remember { mutableStateOf(false) }

    /**
     * Reset pull refresh when refresh finishes
     */
    LaunchedEffect(uiState.value.isRefreshing) {
        // Clearing the flag when a refresh ends means a later refresh that was not started by a
        // pull does not show the indicator.
        if (!uiState.value.isRefreshing) {
            isPullRefreshTriggered.value = false
        }
    }

    /**
     * Enable pull visual only if manually refreshed
     */
    val isVisuallyRefreshing =
        uiState.value.isRefreshing && isPullRefreshTriggered.value

    // onRefresh sets the flag before calling refresh. For example, a pull gives isRefreshing true
    // and flag true, so the indicator shows. A refresh started elsewhere gives isRefreshing true
    // and flag false, so it stays hidden.
    val pullState = rememberPullRefreshState(
        refreshing = isVisuallyRefreshing,
        onRefresh = {
            isPullRefreshTriggered.value = true
            component.refresh()
        },
    )

    /**
     * UI states
     */
    val isInitialLoading =
        uiState.value.items.isEmpty() &&
                uiState.value.isLoadingMore &&
                !uiState.value.isRefreshing

    // This is an error shown only when there is nothing to display and no load is running, so a
    // failed next-page load keeps the list visible.
    val isInitialError =
        uiState.value.hasError &&
                uiState.value.items.isEmpty() &&
                !uiState.value.isLoadingMore &&
                !uiState.value.isRefreshing

    // hasLoaded keeps the empty message from appearing before the first load has finished.
    val isEmptyState =
        uiState.value.hasLoaded &&
                uiState.value.items.isEmpty() &&
                !uiState.value.isLoadingMore &&
                !uiState.value.isRefreshing &&
                !uiState.value.hasError


    // Error and loading cannot both hold, since one needs isLoadingMore false and the other needs
    // it true. The empty case also falls to Content and is passed separately as isEmpty.
    val state = when {
        isInitialError -> JoinedCampaignsScreenState.Error
        isInitialLoading -> JoinedCampaignsScreenState.Loading
        else -> JoinedCampaignsScreenState.Content
    }

    // The pullRefresh modifier sits on the outer box, so the pull gesture works over the error,
    // loading and content views alike.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullState),
    ) {

        // The content lambda uses targetState rather than the outer state, so the outgoing view
        // keeps drawing its own state while it fades out.
        AnimatedContent(
            targetState = state,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "joined_campaign_state",
        ) { targetState ->

            JoinedCampaignsStateContent(
                isEmpty = isEmptyState,
                listState = listState,
                uiState = uiState,
                borderColor = borderColor,
                onOpen = onOpen,
                component = component,
                state = targetState,
            )
        }

        /**
         * Pull refresh indicator
         */
        PullRefreshIndicator(
            refreshing = uiState.value.isRefreshing && isPullRefreshTriggered.value,
            state = pullState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = MaterialTheme.appColors.primary,
        )
    }
}
