/*
 * Shows the user's joined events from the component's observed UI state as a centered loading
 * indicator, a retry error card, an empty card or a paged list. Derived flags pick a ScreenState,
 * and AnimatedContent cross-fades between the screens. Paging watches the list's last visible item
 * and calls loadNextItems once the end is reached. Pull-to-refresh and the retry button both call
 * component.refresh. The list state is created outside AnimatedContent, so the LazyColumn and the
 * paging watcher share one listState.
 */
package com.zalvazo.notapp.features.event.presentation.joined.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.features.event.presentation.joined.component.EventJoinedComponent
import infocards.InfoActionCard
import infocards.InfoNoActionCard
import kotlinx.coroutines.flow.distinctUntilChanged
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign
import not.composeapp.generated.resources.event_joined_empty_description
import not.composeapp.generated.resources.event_joined_empty_title
import not.composeapp.generated.resources.info_circle
import not.composeapp.generated.resources.network_error
import not.composeapp.generated.resources.network_error_info
import not.composeapp.generated.resources.retry
import org.jetbrains.compose.resources.stringResource
import app.theme2.appColors
import unnamed.NotLoadingIndicator

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun JoinedEventsScreen(
    component: EventJoinedComponent,
    onEventClick: (Long) -> Unit
) {
    val uiState by component.uiState.subscribeAsState()
    MaterialTheme.appColors
    val listState = rememberLazyListState()

    // Keyed on items, so each new page restarts the collector with the fresh list. The restart
    // also re-emits the current last index, so a page that still ends on screen asks for another.
    // For example, with 10 items (lastIndex 9), seeing index 9 calls loadNextItems. No visible
    // item gives null and makes no call.
    LaunchedEffect(uiState.items) {
        // Watch the last visible item to request the next page
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .distinctUntilChanged()
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex != null && lastVisibleIndex >= uiState.items.lastIndex) {
                    component.loadNextItems()
                }
            }
    }

    // Drives the pull gesture and the indicator from the same isRefreshing flag, so the spinner
    // stays until the state reports the refresh is done.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.isRefreshing,
        onRefresh = component::refresh
    )

    val isEmpty = uiState.items.isEmpty()
    // The full-screen spinner appears only on a first load with nothing shown. A refresh uses the
    // pull indicator instead.
    val isLoadingState = isEmpty && uiState.isLoading && !uiState.isRefreshing
    // Errors replace the screen only when there are no items and nothing is in flight. With items
    // present, a failed page leaves the list visible.
    val isErrorState = uiState.hasError && isEmpty && !uiState.isLoading && !uiState.isRefreshing
    // The empty card needs the explicit isEndReached flag as well, so an empty list on its own,
    // such as before the first load, shows a blank content area instead.
    val showEmptyCard = uiState.isEndReached && isEmpty && !uiState.isLoading && !uiState.isRefreshing && !uiState.hasError
    // Error and loading cannot both be true, since error needs isLoading false. Every other case,
    // including an empty list during a refresh, falls to Content.
    val contentState = when {
        isErrorState -> ScreenState.Error
        isLoadingState -> ScreenState.Loading
        else -> ScreenState.Content
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // The transition is keyed only on the enum, so new pages or the empty card switching
        // inside Content do not cross-fade.
        AnimatedContent(
            targetState = contentState,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "joined_event_state"
        ) { state ->
            when (state) {
                ScreenState.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        NotLoadingIndicator()
                    }
                }

                ScreenState.Error -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        InfoActionCard(
                            title = stringResource(Res.string.network_error),
                            subtitle = stringResource(Res.string.network_error_info),
                            icon = Res.drawable.info_circle,
                            actionText = stringResource(Res.string.retry),
                            onActionClick = component::refresh
                        )
                    }
                }

                ScreenState.Content -> {
                    // The empty card is chosen inside Content rather than as its own ScreenState,
                    // so moving between the empty card and the list does not animate.
                    if (showEmptyCard) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 24.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            InfoNoActionCard(
                                title = stringResource(Res.string.event_joined_empty_title),
                                subtitle = stringResource(Res.string.event_joined_empty_description),
                                icon = Res.drawable.campaign
                            )
                        }
                    } else {
                        // Uses the shared listState, so the snapshotFlow above reads this list's
                        // layout. The state is not recreated when AnimatedContent brings the list
                        // back.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(
                                start = 24.dp,
                                top = 16.dp,
                                end = 24.dp,
                                bottom = 84.dp
                            ),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // The item rows come from this helper, which gets the whole state, the
                            // click callback and the component.
                            joinedEventsListContent(uiState, onEventClick, component)
                        }
                    }
                }
            }
        }

        // Drawn after AnimatedContent in the Box, so it sits on top of whichever screen is
        // showing, aligned to the top.
        PullRefreshIndicator(
            refreshing = uiState.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = MaterialTheme.appColors.primary
        )
    }
}

/**
 * Only used to pick the AnimatedContent target. Each value maps to one branch of the when above.
 */
private enum class ScreenState {
    Loading,
    Content,
    Error,
}
