package com.zalvazo.notapp.features.campaign.presentation.explore.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.domain.util.paging.PageLoader
import app.campaign.model2.ExploreCampaignsPage
import com.zalvazo.notapp.features.campaign.domain.usecase.CampaignQueryHolder
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import result.ErrorState
import result.Success
import uistate.ExploreUiState

/**
 * Drives the explore campaign list: a page loader fetches pages from the campaign repository and
 * folds each result into an observable ExploreUiState. A refresh shows the refresh flag instead of
 * the loading flag, and replaces the list instead of appending to it.
 */
class ExploreCampaignComponentImpl(
    componentContext: ComponentContext,
    private val getExplore: CampaignQueryHolder
) : ExploreComponent, ComponentContext by componentContext {

    private val scope = coroutineScope()

    /**
     * Every callback copies this state, so only the fields it names change.
     */
    private val _uiState = MutableValue(ExploreUiState())
    override fun getUiState(): Value<ExploreUiState> = _uiState

    private val paginator = run {
        // Serves as the request size and as the end test: a page with fewer than 10 items ends
        // paging.
        val pageSize = 10
        // The callbacks read refreshing to pick the refresh or loading flag, and to replace or
        // append items.
        PageLoader<ExploreCampaignsPage>(
            loadingListener = { loading ->
                if (this.refreshing) {
                    _uiState.value = _uiState.value.copy(isRefreshing = loading)
                    if (!loading) this.refreshing = false
                } else {
                    // The start time is recorded once, only for a load that begins with an empty
                    // list outside a refresh, so the gate times the first request.
                    if (loading && _uiState.value.items.isEmpty() && firstLoadStartMs == null) {
                        // mark the moment a first-load request starts
                        firstLoadStartMs = Clock.System.now().toEpochMilliseconds()
                    }
                    _uiState.value = _uiState.value.copy(isLoading = loading)
                }
            },
            fetchPage = { pageIndex ->
                when (val res = getExplore.repository.getExploreCampaigns(
                    page = pageIndex as Int,
                    perPage = pageSize
                )) {
                    is Success -> Result.success(res.data)
                    is ErrorState -> Result.failure(Exception(res.error.toString()))
                    is result.Error -> Result.failure(Exception(res.error.toString()))
                }
            },
            applyPage = { pageIndex, _ ->
                (pageIndex as Int) + 1
            },
            onError = { e ->
                // Surface error state
                _uiState.value = _uiState.value.copy(
                    hasError = true,
                    isRefreshing = false
                )
                refreshing = false
            },
            onSuccess = { pg, _ ->
                enforceFirstLoadGateIfNeeded()
                val newItems = if (refreshing) pg.items else _uiState.value.items + pg.items
                _uiState.value = _uiState.value.copy(
                    items = newItems,
                    hasError = false,
                    currentLevel = _uiState.value.currentLevel ?: pg.currentLevel
                )
            },
            endReached = { _, pg ->
                // complete when:
                // - current page >= last page, or
                // - no next link, or
                // - loaded fewer than pageSize (server signaled end)
                val reachedEnd =
                    pg.meta.pageCount != null && pg.meta.currentPage != null && pg.meta.currentPage >= pg.meta.pageCount

                val noNext = pg.links.next == null
                val tooFew = pg.items.size < pageSize
                reachedEnd || noNext || tooFew
            }
        )
    }

    /**
     * Null means no first-load timing is pending.
     */
    private var firstLoadStartMs: Long? = null
    private val minFirstLoadMs = 500L

    /**
     * Suspends inside onSuccess before items are published, so the first load's loading state
     * lasts at least minFirstLoadMs.
     */
    private suspend fun enforceFirstLoadGateIfNeeded() {
        // Only gate the very first load (no items yet; not refreshing)
        if (_uiState.value.items.isNotEmpty() || refreshing) {
            // Once items exist or a refresh runs, the pending timestamp is dropped and later pages
            // are not delayed.
            firstLoadStartMs = null
            return
        }
        val start = firstLoadStartMs ?: return
        val now = Clock.System.now().toEpochMilliseconds()
        // Example: a load that started at 1000 ms and ends at 1200 ms leaves 500 - 200 = 300 ms to
        // wait; at 1700 ms the value clamps to 0 and there is no delay.
        val remaining = (minFirstLoadMs - (now - start)).coerceAtLeast(0)
        if (remaining > 0) delay(remaining)
        firstLoadStartMs = null
    }


    private var refreshing = false

    /**
     * Sits after all property initializers, which run in declaration order, because the first load
     * reads refreshing and firstLoadStartMs.
     */
    init {
        loadNextItems()
    }

    override fun loadNextItems() {
        scope.launch {
            paginator.loadNextPage()
        }
    }

    override fun refresh() {
        // Set before the reset and reload so the loader callbacks treat the next page as a
        // refresh.
        refreshing = true
        _uiState.value = _uiState.value.copy(isRefreshing = true, hasError = false)
        paginator.reset()
        loadNextItems()
    }
}
