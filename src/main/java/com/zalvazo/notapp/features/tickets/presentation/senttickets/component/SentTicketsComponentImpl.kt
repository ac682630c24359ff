/*
 * Shows a paged list of sent tickets: the first page loads on creation, later pages load on
 * demand, and refresh replaces the whole list. The PageLoader calls back into this component to
 * report loading state, success and errors, and to ask whether paging has ended. A shared
 * refreshing flag decides whether a page replaces or extends the items, and whether loading shows
 * as isRefreshing or isLoadingMore. refresh sets the flag and resets the paginator before it
 * starts loading.
 */
package com.zalvazo.notapp.features.tickets.presentation.senttickets.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.domain.util.paging.PageLoader
import kotlinx.coroutines.launch
import com.zalvazo.notapp.features.tickets.domain.model.SentTicketsResponse
import result.ErrorState
import result.Success
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import tickets.ui.state.SentTicketsUiState
import usecase.GetSentTicketsUseCase

class SentTicketsComponentImpl(
    componentContext: ComponentContext,
    private val getSentTickets: GetSentTicketsUseCase,
    private val onClose: () -> Unit
) : SentTicketsComponent, ComponentContext by componentContext {

    // ═══════════════════════════════════════════════════════════════════════════
    // Fields
    // ═══════════════════════════════════════════════════════════════════════════

    private var refreshing = false

    /**
     * The scope comes from the component's lifecycle, so launched page loads are cancelled when
     * the component is destroyed.
     */
    private val scope = coroutineScope()

    /**
     * The list starts empty with every flag false, and every later change goes through copy on
     * this value.
     */
    private val _ui = MutableValue(
        SentTicketsUiState(emptyList(), false, false, false, false)
    )
    override fun getUiState(): Value<SentTicketsUiState> = _ui

    /**
     * A page with fewer items than this ends paging, for example 13 out of 20. Paging also ends
     * when cursor current reaches total or links.next is missing.
     */
    private val pageSize = 20

    /**
     * Paginator для загрузки страниц.
     */
    private val paginator = PageLoader<SentTicketsResponse>(
        // Вызывается когда состояние загрузки изменилось
        loadingListener = { isLoading ->
            onLoadingChanged(isLoading = isLoading)
        },

        // Загрузка страницы
        fetchPage = { nextPage ->
            when (val result = getSentTickets.repository.fetchSentTickets(page = nextPage as Int)) {
                is ErrorState -> Result.failure(Exception(result.error.toString()))
                is Success -> Result.success(result.data)
                is result.Error -> Result.failure(Exception(result.error.toString()))
            }
        },

        // Получить следующий ключ страницы
        applyPage = { currentKey, _: SentTicketsResponse ->
            (currentKey as Int) + 1
        },

        // Вызывается при ошибке загрузки
        onError = { _: Throwable? ->
            _ui.value = _ui.value.copy(isRefreshing = false, hasError = true)
            refreshing = false
        },

        // Вызывается при успешной загрузке страницы
        onSuccess = { page: SentTicketsResponse, _ ->
            val newItems = if (refreshing) page.items else _ui.value.items + page.items

            _ui.value = _ui.value.copy(
                items = newItems,
                hasError = false,
                hasLoaded = true
            )
        },

        // Условие окончания пагинации
        endReached = { _, page: SentTicketsResponse ->
            val cursor = page.meta
            val total = cursor.pageCount
            val current = cursor.currentPage
            val reachedByCursor = total != null && current != null && current >= total
            val noNextLink = page.links.next == null
            val lastPageByCount = page.items.size < pageSize

            reachedByCursor || noNextLink || lastPageByCount
        }
    )

    // ═══════════════════════════════════════════════════════════════════════════
    // Initialization
    // ═══════════════════════════════════════════════════════════════════════════

    init {
        // Init blocks run in declaration order, so this call sees an initialized paginator only
        // because the paginator is declared above it.
        loadNextItems()
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Overrides
    // ═══════════════════════════════════════════════════════════════════════════

    override fun loadNextItems() {
        // Each call launches its own coroutine in the lifecycle scope, so calling it does not
        // suspend the caller.
        scope.launch {
            paginator.loadNextPage()
        }
    }

    override fun onBack() {
        onClose()
    }

    override fun refresh() {
        // The flag is set before loading so the next successful page replaces the items. For
        // example, 40 shown items followed by a 20-item first page give 20 items, not 60.
        refreshing = true

        // The error flag is cleared up front, so a previous failure stops showing while the reload
        // runs.
        _ui.value = _ui.value.copy(isRefreshing = true, hasError = false)

        paginator.reset()
        loadNextItems()
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Private Methods
    // ═══════════════════════════════════════════════════════════════════════════

    private fun onLoadingChanged(isLoading: Boolean) {
        // Loading started by refresh is shown as isRefreshing, and any other load is shown as
        // isLoadingMore.
        if (refreshing) {
            _ui.value = _ui.value.copy(isRefreshing = isLoading)

            // The flag drops when the refresh load finishes, so later pages append again. onError
            // clears it as well.
            if (!isLoading) refreshing = false
        } else {
            _ui.value = _ui.value.copy(isLoadingMore = isLoading)
        }
    }
}
