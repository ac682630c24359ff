/*
 * Loads the user's joined events one page at a time and exposes them as an observable UI state.
 * Each page request goes through a PageLoader whose callbacks update that state: they set the
 * loading flags, append or replace items, record errors and detect the last page. A `refreshing`
 * flag decides how results are handled. While it is set, loading shows as refreshing and a new
 * page replaces the list instead of being appended. The first load is held so its spinner shows
 * for at least minFirstLoadMs.
 */
package com.zalvazo.notapp.features.event.presentation.joined.component

import app.events.JoinedEventsPage
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.domain.util.paging.PageLoader
import com.zalvazo.notapp.features.event.domain.usecase.EventTicketUseCase
import com.zalvazo.notapp.features.event.presentation.joined.state.EventJoinedState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import result.ErrorState
import result.Success

class JoinedEventComponentImpl(
    componentContext: ComponentContext,
    private val getMine: EventTicketUseCase
) : EventJoinedComponent, ComponentContext by componentContext {
    /**
     * Requests run in a scope tied to the component's lifecycle, so they are cancelled when the
     * component is destroyed.
     */
    private val scope = coroutineScope()

    private val _ui = MutableValue(
        EventJoinedState(
            items = emptyList(),
            isLoading = false,
            isRefreshing = false,
            hasError = false,
            isEndReached = false
        )
    )
    override fun getUiState(): Value<EventJoinedState> = _ui

    private val pageSize = 10
    /**
     * Makes onVisible start the first load only once, however often the screen becomes visible.
     */
    private var firstLoadRequested = false
    /**
     * Set only when loading starts on an empty, non-refreshing list, and cleared by the gate.
     */
    private var firstLoadStartMs: Long? = null
    /**
     * Set by refresh and cleared when loading stops or on error.
     */
    private var refreshing = false

    private val minFirstLoadMs = 500L

    private fun isLastPage(
        index: Int,
        page: JoinedEventsPage
    ): Boolean {
        val current = page.meta.currentPage
        val pages = page.meta.pageCount

        // For example, currentPage 3 with pageCount 3 ends paging. If either value is null, this
        // check does not apply.
        val reachedEnd = pages != null && current != null && current >= pages
        val noNext = page.links.next == null

        // For example, a page of 7 items with pageSize 10 counts as the last page, even if a next
        // link exists.
        val tooFew = page.items.size < pageSize
        return reachedEnd || noNext || tooFew
    }

    private val paginator =
        PageLoader<JoinedEventsPage>(
            loadingListener = { loading ->
                if (refreshing) {
                    _ui.value = _ui.value.copy(isRefreshing = loading)
                    if (!loading) refreshing = false
                } else {
                    // Records when the first load started, for the minimum-duration gate.
                    if (loading && _ui.value.items.isEmpty() && firstLoadStartMs == null) {
                        firstLoadStartMs = Clock.System.now().toEpochMilliseconds()
                    }
                    _ui.value = _ui.value.copy(isLoading = loading)
                }
            },
            fetchPage = { page ->
                when (val result = getMine.repository.getJoinedEvents(page as Int, pageSize)) {
                    is Success -> Result.success(result.data)
                    is ErrorState -> Result.failure(Exception(result.error.toString()))
                    is result.Error -> Result.failure(Exception(result.error.toString()))
                }
            },
            applyPage = { current, _ -> (current as Int) + 1 },
            onError = { _ ->
                _ui.value = _ui.value.copy(isRefreshing = false, hasError = true)
                refreshing = false
            },
            onSuccess = { page, nextKey ->
                enforceFirstLoadGateIfNeeded()

                val newItems = if (refreshing) {
                    // A refresh drops the old list and keeps only the newly fetched first page.
                    page.items
                } else {
                    _ui.value.items + page.items
                }

                _ui.value = _ui.value.copy(
                    items = newItems,
                    hasError = false,
                    isEndReached = isLastPage(nextKey as Int, page)
                )
            },
            endReached = { index, page -> isLastPage(index as Int, page) }
        )

    // Keeps the initial loading indicator visible for at least minFirstLoadMs.
    private suspend fun enforceFirstLoadGateIfNeeded() {
        // The gate applies only to the first load into an empty list.
        if (_ui.value.items.isNotEmpty() || refreshing) {
            firstLoadStartMs = null
            return
        }
        val start = firstLoadStartMs ?: return
        val elapsed = Clock.System.now().toEpochMilliseconds() - start
        // For example, success after 200 ms waits another 300 ms. Success after 700 ms does not
        // wait.
        val wait = (minFirstLoadMs - elapsed).coerceAtLeast(0)
        if (wait > 0) delay(wait)
        firstLoadStartMs = null
    }

    override fun loadNextItems() {
        scope.launch { paginator.loadNextPage() }
    }

    override fun onVisible() {
        if (!firstLoadRequested) {
            firstLoadRequested = true
            loadNextItems()
        }
    }

    override fun refresh() {
        refreshing = true
        _ui.value = _ui.value.copy(
            isRefreshing = true,
            hasError = false
        )
        // Resetting before loading makes the next request fetch from the first page again.
        paginator.reset()
        loadNextItems()
    }
}
