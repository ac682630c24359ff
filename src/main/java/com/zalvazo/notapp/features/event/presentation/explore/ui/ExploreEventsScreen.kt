/*
 * Renders the explore events list for an EventExploreComponent, reading its uiState as Compose
 * state and calling back into loadNextItems and refresh. A LaunchedEffect watches the last visible
 * list index and asks for the next page once the final item is on screen. The pull gesture and the
 * error card's button both go to refresh. Flags derived from uiState pick one of three modes,
 * which AnimatedContent cross-fades, and the Content mode further splits into an empty message or
 * the list, to which both click callbacks are passed unchanged.
 */
package com.zalvazo.notapp.features.event.presentation.explore.ui

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.features.event.presentation.explore.component.EventExploreComponent
import kotlinx.coroutines.flow.distinctUntilChanged
import app.theme2.appColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExploreEventsScreen(
    component: EventExploreComponent,
    onExploreClick: ((Long) -> Unit)?,
    onJoinedClick: ((Long) -> Unit)?,
) {
    // Each change to the component's uiState value triggers recomposition, and every read below
    // goes through uiState.value so it sees the latest snapshot.
    val uiState = component.uiState.subscribeAsState()
    // Remembered here rather than inside AnimatedContent, so the same state object persists across
    // mode switches and is shared with the paging effect that reads its layout info.
    val listState = rememberLazyListState()

    // Keyed on the items list, so the collector restarts with each new page and re-emits the
    // current last visible index; if a short page leaves the final item on screen, another page is
    // requested at once. Example: 5 items all visible gives index 4 == lastIndex 4, so
    // loadNextItems runs. With an empty list lastIndex is -1 and the visible index is null, so
    // nothing is requested here.
    androidx.compose.runtime.LaunchedEffect(uiState.value.items) {
        // snapshotFlow re-reads layoutInfo whenever it changes, and distinctUntilChanged lets only
        // changes of the last visible index through, so scrolling within the same range sends
        // nothing.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .distinctUntilChanged()
            .collect { index ->
                if (index == uiState.value.items.lastIndex) {
                    // Stops a second request while a page is in flight; the pager stops after the
                    // last page.
                    if (!uiState.value.isLoadingMore) {
                        component.loadNextItems()
                    }
                }
            }
    }

    // The refreshing flag comes straight from uiState, so the indicator stays until the component
    // clears isRefreshing.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.value.isRefreshing,
        onRefresh = { component.refresh() }
    )
    val hasItems = uiState.value.items.isNotEmpty()
    // The spinner is only for a first load: with items present, further pages load under the list,
    // and during a refresh the pull indicator shows instead. Example: no items, isLoadingMore
    // true, isRefreshing false gives Loading.
    val showInitialLoading = !hasItems && uiState.value.isLoadingMore && !uiState.value.isRefreshing
    // An error takes over the screen only when there is nothing to show; with items present the
    // list stays and this screen does not show the error.
    val hasBlockingError = !hasItems && uiState.value.hasError && !uiState.value.isLoadingMore && !uiState.value.isRefreshing
    // hasLoaded keeps the empty message from appearing before the first response; any loading,
    // refresh or error hides it.
    val showEmpty = uiState.value.hasLoaded && !hasItems && !uiState.value.isLoadingMore && !uiState.value.isRefreshing && !uiState.value.hasError
    // Error is tested first, though it cannot coincide with Loading, since one needs isLoadingMore
    // false and the other true. Every other case, including an empty list during a refresh, falls
    // to Content.
    val contentState = when {
        hasBlockingError -> ContentState.Error
        showInitialLoading -> ContentState.Loading
        else -> ContentState.Content
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // Cross-fades between modes, fading in over 160 ms and out over 120 ms; the switch between
        // the empty message and the list inside Content is not animated by this.
        androidx.compose.animation.AnimatedContent(
            targetState = contentState,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn(tween(160)) togetherWith fadeOut(tween(120)) },
            label = "explore_event_state"
        ) { state ->
            when (state) {
                ContentState.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = androidx.compose.material3.MaterialTheme.colorScheme.primary)
                    }
                }

                ContentState.Content -> {
                    // An empty list during a refresh is not showEmpty, so the list branch runs
                    // with no rows while the pull indicator shows.
                    if (showEmpty) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            exploreEmptyState()
                        }
                    } else {
                        // Rows are keyed by id, falling back to the item's hashCode when id is
                        // null.
                        NotLazyColumn(
                            listState = listState,
                            items = uiState.value.items,
                            key = { it.id ?: it.hashCode() },
                            onClick = onExploreClick,
                            onToggle = onJoinedClick,
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        )
                    }
                }

                ContentState.Error -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        androidx.compose.material3.Card(
                            shape = androidx.compose.material3.MaterialTheme.shapes.large,
                            colors = androidx.compose.material3.CardDefaults.cardColors(
                                containerColor = MaterialTheme.appColors.accent
                            ),
                            elevation = androidx.compose.material3.CardDefaults.cardElevation(defaultElevation = 4.dp)
                        ) {
                            androidx.compose.foundation.layout.Column(
                                modifier = Modifier.padding(20.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                androidx.compose.material3.Text(
                                    text = "Failed to load events. Pull down to refresh.",
                                    color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface,
                                    style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
                                    textAlign = androidx.compose.ui.text.style.TextAlign.Center
                                )
                                // Retries through the same refresh call that the pull gesture
                                // uses.
                                androidx.compose.material3.TextButton(onClick = { component.refresh() }) {
                                    androidx.compose.material3.Text(
                                        text = "Try again",
                                        color = androidx.compose.material3.MaterialTheme.colorScheme.secondary,
                                        fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Placed after AnimatedContent in the Box so it draws above whichever mode is showing.
        PullRefreshIndicator(
            refreshing = uiState.value.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter),
            backgroundColor = androidx.compose.material3.MaterialTheme.colorScheme.onBackground,
            contentColor = MaterialTheme.appColors.accent
        )
    }
}

/**
 * Screen modes chosen from uiState; private, so only this file selects them.
 */
private enum class ContentState {
    Loading,
    Content,
    Error,
}
