/*
 * Shows a paged list of joined campaigns and exposes it as a JoinedUiState value. PageLoader
 * fetches pages through the repository with an Int key that grows by one per page, and its
 * callbacks merge each result into the state. The refreshing flag and firstLoadStartMs are shared
 * by those callbacks: they decide whether loading shows as a refresh or as load-more, and whether
 * the first result waits out a minimum spinner time. onVisible starts the first load only once,
 * and refresh sets refreshing before resetting the loader.
 */
package com.zalvazo.notapp.features.campaign.presentation.joined.component

import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.domain.util.paging.PageLoader
import com.zalvazo.notapp.features.campaign.domain.usecase.CampaignCacheHolder
import event.state.JoinedUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import app.campaign.model2.JoinedCampaignsPage
import result.ErrorState
import result.Success

class JoinedCampaignComponentImpl(
    componentContext: ComponentContext,
    private val getMine: CampaignCacheHolder,
) : JoinedComponent,
    ComponentContext by componentContext {


    /**
     * Scope comes from the component lifecycle, so launched loads are cancelled when it is
     * destroyed.
     */
    private val scope: CoroutineScope = coroutineScope()

    private val _ui = MutableValue(JoinedUiState())
    override fun getUiState(): Value<JoinedUiState> = _ui

    private var firstLoadRequested = false

    private val pageSize = 10

    private val minFirstLoadMs = 500L
    private var firstLoadStartMs: Long? = null

    private var refreshing = false



    // Keeps the initial loading state visible for at least minFirstLoadMs.
    private suspend fun enforceFirstLoadGateIfNeeded() {
        // The wait applies only to a first load into an empty list that is not a refresh;
        // otherwise the stored start is cleared with no delay.
        if (_ui.value.items.isNotEmpty()) { firstLoadStartMs = null; return }
        if (refreshing) { firstLoadStartMs = null; return }

        val start = firstLoadStartMs ?: return
        val elapsed = Clock.System.now().toEpochMilliseconds() - start
        // Example: a start 200 ms ago gives remaining 300 and a 300 ms delay, while 700 ms elapsed
        // gives a negative value coerced to 0, so there is no delay.
        val remaining = (minFirstLoadMs - elapsed).coerceAtLeast(0)
        if (remaining > 0) delay(remaining)
        firstLoadStartMs = null
    }

    private fun applyLoadingState(isLoading: Boolean) {
        // During a refresh the flag drives isRefreshing, and turning loading off clears refreshing
        // so later pages append again.
        if (refreshing) {
            _ui.value = _ui.value.copy(isRefreshing = isLoading)
            if (!isLoading) refreshing = false
        } else {
            // Records the start time only once, for a load into an empty list.
            if (isLoading && _ui.value.items.isEmpty() && firstLoadStartMs == null) {
                firstLoadStartMs = Clock.System.now().toEpochMilliseconds()
            }
            _ui.value = _ui.value.copy(isLoadingMore = isLoading)
        }
    }

    private val paginator = PageLoader<JoinedCampaignsPage>(
        loadingListener = { isLoading -> applyLoadingState(isLoading) },
        onError = { e ->
            _ui.value = _ui.value.copy(hasError = true, isRefreshing = false)
            refreshing = false
        },
        fetchPage = { key ->
            when (val data = getMine.repository.getJoinedCampaigns(key as Int, pageSize)){
                is ErrorState -> kotlin.Result.failure<JoinedCampaignsPage>(Exception(data.error.toString()))
                is result.Error -> kotlin.Result.failure<JoinedCampaignsPage>(Exception(data.error.toString()))
                is Success -> kotlin.Result.success(data.data)
            }
        },
        applyPage = { key, _ ->
            (key as Int) + 1
        },
        onSuccess = { jcp, _ ->
                enforceFirstLoadGateIfNeeded()
                val newItems = if (refreshing) {
                    // A refresh replaces the list with this page, while a normal load appends the
                    // page to the existing items.
                    jcp.items
                } else _ui.value.items + jcp.items
                _ui.value = _ui.value.copy(
                    items = newItems,
                    hasError = false,
                    hasLoaded = true,
                    currentLevel = jcp.currentLevel?: _ui.value.currentLevel
                )

        },
        endReached = { _, page ->
            isLastPage(page)
        }
    )

    private fun isLastPage(paging: JoinedCampaignsPage): Boolean {
        // Paging ends when currentPage has reached pageCount (both present), when there is no next
        // link, or when the page is short, for example 7 items with pageSize 10.
        return (paging.meta.pageCount != null && paging.meta.currentPage != null && paging.meta.currentPage!! >= paging.meta.pageCount!!) ||
            paging.links.next == null ||paging.items.size < pageSize
    }


    override fun loadNextItems() {
        scope.launch {

            paginator.loadNextPage()
        }
    }

    override fun onVisible() {
        // This guard keeps repeated visibility callbacks from starting the first load again.
        if (!firstLoadRequested){
            firstLoadRequested = true
            loadNextItems()
        }
    }

    override fun refresh() {

        // The flag is set before reset so the loading and success callbacks treat the next page as
        // a refresh.
        refreshing = true
        _ui.value = _ui.value.copy(isRefreshing = true, hasError = false)
        paginator.reset()
        loadNextItems()
    }
}
