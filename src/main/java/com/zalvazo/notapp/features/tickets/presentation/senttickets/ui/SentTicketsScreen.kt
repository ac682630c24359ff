package com.zalvazo.notapp.features.tickets.presentation.senttickets.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.features.tickets.presentation.senttickets.component.SentTicketsComponent
import app.campaign.model.SwitchingLambda
import infocards.InfoActionCard
import infocards.InfoNoActionCard
import unnamed.NotLoadingIndicator
import features.tickets.ui.SentTicketListItem
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.info_circle
import not.composeapp.generated.resources.network_error
import not.composeapp.generated.resources.network_error_info
import not.composeapp.generated.resources.retry
import not.composeapp.generated.resources.sent_tickets_empty_description
import not.composeapp.generated.resources.sent_tickets_empty_title
import not.composeapp.generated.resources.sent_tickets_title
import org.jetbrains.compose.resources.stringResource
import screenlocal.LocalScreenController

/**
 * The pull-refresh APIs from compose material are experimental, so this opt-in is needed to call
 * them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SentTicketsScreen(component: SentTicketsComponent) {
    // Kept as a State and handed to the scroll effect so it reads the latest ui state, not the
    // value captured at launch.
    val uiState = component.uiState.subscribeAsState()
    val screenController = LocalScreenController.current
    val title = stringResource(Res.string.sent_tickets_title)
    DisposableEffect(
        title,
        remember(screenController, title, component) { SwitchingLambda(screenController, title, component, 22) }
    )
    val listState = rememberLazyListState()
    // Keyed on the item list so the scroll collection restarts whenever the items change. On
    // restart the snapshot flow emits the current position again, so the scroll check re-runs
    // after a page is added even if the user has not scrolled.
    LaunchedEffect(uiState.value.items) {
        ListScrollEffect(listState, uiState, component).collectScroll()
    }
    val ui = uiState.value
    val pullRefreshState = rememberPullRefreshState(
        refreshing = ui.isRefreshing,
        onRefresh = remember(component) { SentTicketsAction(component, 2) }
    )
    // Requires hasLoaded so an empty list before the first response is not shown as "no tickets".
    // Error, refresh and paging states take precedence over the empty card.
    val showEmptyState =
        ui.hasLoaded &&
            ui.items.isEmpty() &&
            !ui.isLoadingMore &&
            !ui.isRefreshing &&
            !ui.hasError
    // Full-screen error and loading states only apply while there are no items to show
    val screenState = when {
        // The full-screen error appears only when nothing is listed. If items exist, a failed load
        // keeps the list visible, and during a pull refresh the indicator is shown instead.
        ui.hasError && ui.items.isEmpty() && !ui.isLoadingMore && !ui.isRefreshing -> ScreenState.Error
        // Loading covers only the first page. Later pages load while the list stays on screen.
        ui.items.isEmpty() && ui.isLoadingMore && !ui.isRefreshing -> ScreenState.Loading
        else -> ScreenState.Content
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the three screen states are animated. Switching between the empty card and the list
        // inside Content swaps without this transition.
        AnimatedContent(
            targetState = screenState,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "sent_tickets_state"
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
                            onActionClick = remember(component) { SentTicketsAction(component, 1) }
                        )
                    }
                }

                ScreenState.Content -> {
                    if (showEmptyState) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 24.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            InfoNoActionCard(
                                title = stringResource(Res.string.sent_tickets_empty_title),
                                subtitle = stringResource(Res.string.sent_tickets_empty_description),
                                icon = Res.drawable.info_circle
                            )
                        }
                    } else {
                        // listState is created outside AnimatedContent, so the scroll position
                        // survives a trip through Loading or Error and back.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(
                                bottom = 80.dp,
                                top = 16.dp,
                                start = 24.dp,
                                end = 24.dp
                            ),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            content = {
                                itemsIndexed(uiState.value.items) { _, item ->
                                    SentTicketListItem(item, Modifier.fillMaxWidth())
                                }
                            }
                        )
                    }
                }
            }
        }
        // Drawn after the content inside the Box, so it sits on top of every screen state.
        PullRefreshIndicator(
            refreshing = ui.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = MaterialTheme.colorScheme.onBackground,
            contentColor = MaterialTheme.appColors.primary
        )
    }
}

/** What the sent-tickets screen shows as a whole. */
private enum class ScreenState { Loading, Error, Content }
