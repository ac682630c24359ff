/*
 * Pages through explore events with a PageLoader, appending each page to an observable list and
 * tracking refresh, load-more and error flags. The refreshing flag sends loading updates to
 * isRefreshing instead of isLoadingMore and makes a successful page replace the list. The flag is
 * cleared when loading ends or when an error occurs. A timestamp recorded when the first load
 * starts on an empty list lets onSuccess hold that page until 500 ms have passed. Loading begins
 * on creation, and refresh resets the paginator before requesting a page again.
 */
package com.zalvazo.notapp.features.event.presentation.explore.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.domain.util.paging.PageLoader
import com.zalvazo.notapp.features.event.domain.usecase.EventJoinUseCase
import app.events.ExploreEventsPage
import explore.ExploreUiState
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import result.ErrorState
import result.Success

class ExploreEventComponentImpl(
  componentContext: ComponentContext,
  private val getExplore: EventJoinUseCase,
) : EventExploreComponent, ComponentContext by componentContext {

  private val scope: CoroutineScope = coroutineScope()
  private val _ui = MutableValue(ExploreUiState(emptyList(), false, false, false, false))
  override fun getUiState(): Value<ExploreUiState> = _ui

  private val pageSize = 10

  private var refreshing: Boolean = false

  /**
   * Set only when a non-refresh load starts with an empty list, and cleared once the first page is
   * handled.
   */
  private var firstLoadStartMs: Long? = null
  private val minFirstLoadMs = 500L

  /**
   * The page key is cast to Int and advanced by one per page. Paging ends when meta shows the
   * current page at or past pageCount, when there is no next link, or when a page holds fewer than
   * pageSize items. Both error kinds become Result.failure carrying the error's text.
   */
  private val paginator = PageLoader<ExploreEventsPage>(
    loadingListener = { loading ->
      if (refreshing) {
        _ui.value = _ui.value.copy(isRefreshing = loading)
        // Clearing the flag when loading stops makes later loads count as load-more.
        if (!loading) refreshing = false
      } else {
        // Only the first fetch into an empty list, outside a refresh, starts the minimum-display
        // timer.
        if (loading && _ui.value.items.isEmpty() && firstLoadStartMs == null) {
          firstLoadStartMs = Clock.System.now().toEpochMilliseconds()
        }
        _ui.value = _ui.value.copy(isLoadingMore = loading)
      }
    },
    fetchPage = { page ->
      when (val result = (getExplore.repository.getExploreEvents(page as Int, pageSize))) {
        is ErrorState -> Result.failure(Exception((result.error).toString()))
        is result.Error -> Result.failure(Exception((result.error).toString()))
        is Success -> Result.success(result.data)
      }
    },
    applyPage = { current, _ -> (current as Int) + 1 },
    onError = {
      _ui.value = _ui.value.copy(isRefreshing = false, hasError = true)
      refreshing = false
    },
    endReached = { _, page ->
      val total = page.meta.pageCount
      (total != null && page.meta.currentPage != null && (page.meta.currentPage!! >= total))
          || page.links.next == null
          || page.items.size < pageSize
    },
    onSuccess = { page, _ ->
      enforceFirstLoadGateIfNeeded()
      val newItems =
        if (refreshing) page.items
        else _ui.value.items + page.items

      _ui.value = _ui.value.copy(
        items = newItems,
        hasError = false,
        hasLoaded = true,
      )
    }
  )

  init {
    loadNextItems()
  }

  override fun refresh() {
    refreshing = true
    // hasError is cleared up front, so an earlier failure stops showing while the refresh runs.
    _ui.value = _ui.value.copy(isRefreshing = true, hasError = false)
    paginator.reset()
    loadNextItems()
  }

  override fun loadNextItems() {
    // The suspend load runs in the lifecycle scope, so it stops with the component.
    scope.launch { paginator.loadNextPage() }
  }


  // On the very first load, keeps the loading indicator visible for at least minFirstLoadMs.
  private suspend fun enforceFirstLoadGateIfNeeded() {
    // A refresh or any later page clears the timer and returns at once, so only the first page is
    // held back.
    if (_ui.value.items.isNotEmpty() || refreshing) {
      firstLoadStartMs = null
      return
    }

    val started = firstLoadStartMs ?: return
    val elapsed = Clock.System.now().toEpochMilliseconds() - started
    // Example: a first page that arrives 200 ms after the start waits 300 ms; one arriving after
    // 650 ms gets 0 and no wait.
    val remaining = (minFirstLoadMs - elapsed).coerceAtLeast(0)
    if (remaining > 0) delay(remaining)
    firstLoadStartMs = null
  }

}
