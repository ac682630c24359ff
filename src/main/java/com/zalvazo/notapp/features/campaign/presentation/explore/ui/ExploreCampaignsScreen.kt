/*
 * Builds the explore screen. It subscribes to the component's UI state, fades between error,
 * loading and content views, and wraps them in pull-to-refresh. A pull sets a local userRefreshing
 * flag and calls component.refresh(). The spinner shows only while the state reports refreshing
 * and that flag is set, so other refreshes show no spinner. A scroll watcher, restarted for each
 * new item list, asks the component for more items whenever the first visible cell changes.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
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
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent
import uistate.ExploreUiState
import app.theme2.appColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ExploreCampaignsScreen(
    component: ExploreComponent,
    onPrimaryAction: ((Long, Int?) -> Unit)?,
    onSecondaryAction: ((Long, Int?) -> Unit)?
) {
    @Suppress("UNCHECKED_CAST")
    val ui = (component.uiState as Value<ExploreUiState>).subscribeAsState()
    val gridState = rememberLazyGridState()

    // Restarts whenever the item list changes. The new collection emits the current first index at
    // once, so a new list can itself trigger loadNextItems.
    LaunchedEffect(ui.value.items) {
        VisibleItemEffect(gridState, ui, component)
    }

    val userRefreshing = remember { mutableStateOf(false) }
    // Runs on every change of isRefreshing and clears the pull flag once refreshing has ended.
    LaunchedEffect(ui.value.isRefreshing) {
        UserRefreshResetEffect(ui, userRefreshing)
    }

    // For example, a refresh started elsewhere (isRefreshing true, flag false) shows no spinner.
    // After a pull, both stay true until refreshing ends.
    val shouldShowIndicator = ui.value.isRefreshing && userRefreshing.value
    val onRefreshValue = remember(component) {
        { userRefreshing.value = true; component.refresh() }
    }
    val pullRefreshState = rememberPullRefreshState(refreshing = shouldShowIndicator, onRefresh = onRefreshValue)

    // Error applies only when nothing is shown and no load or refresh is running. Loading applies
    // only to a first load of an empty list. Anything else is Content: for example, empty items
    // with isLoading and isRefreshing both true.
    val contentState = when {
        ui.value.hasError &&
            ui.value.items.isEmpty() &&
            !ui.value.isLoading &&
            !ui.value.isRefreshing -> ExploreContentState.Error

        ui.value.items.isEmpty() &&
            ui.value.isLoading &&
            !ui.value.isRefreshing -> ExploreContentState.Loading

        else -> ExploreContentState.Content
    }

    // The empty view is a flag passed into the content rather than its own state. It shows only
    // when nothing is loading, refreshing or failed.
    val isEmptyState = ui.value.showEmptyState &&
        ui.value.items.isEmpty() &&
        !ui.value.isLoading &&
        !ui.value.isRefreshing &&
        !ui.value.hasError

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        AnimatedContent(
            targetState = contentState,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "explore_campaign_state",
        ) { targetState ->
            ExploreCampaignsContent(
                state = targetState,
                isEmptyState = isEmptyState,
                uiState = ui,
                gridState = gridState,
                onPrimaryAction = onPrimaryAction,
                onSecondaryAction = onSecondaryAction,
                component = component
            )
        }

        // Placed after the content, so it draws on top at the top centre.
        PullRefreshIndicator(
            refreshing = shouldShowIndicator,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = MaterialTheme.appColors.background,
            backgroundColor = MaterialTheme.colorScheme.onBackground
        )
    }
}
