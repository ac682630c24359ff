package com.zalvazo.notapp.features.tickets.presentation.senttickets.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.domain.util.paging.PageLoader
import kotlinx.coroutines.launch
import response.SentTicketsResponse
import response.UnifiedTicketItem
import result.ErrorState
import result.Success
import scope.ComponentScopes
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

    private val scope = ComponentScopes.componentScope(this)

    private val _ui = MutableValue(
        SentTicketsUiState(emptyList(), false, false, false, false)
    )
    override val uiState: Value<SentTicketsUiState> = _ui

    /**
     * A page with fewer items than this ends paging, for example 13 out of 20. Paging also ends
     * when cursor current reaches total or meta.next is missing.
     */
    private val pageSize = 20

    /**
     * Paginator для загрузки страниц.
     */
    private val paginator = PageLoader<SentTicketsResponse, Int, UnifiedTicketItem>(
        // Вызывается когда состояние загрузки изменилось
        onLoadingChanged = { isLoading ->
            onLoadingChanged(isLoading = isLoading)
        },

        // Загрузка страницы
        getItems = { nextPage: Int ->
            when (val result = getSentTickets.repository.fetchSentTickets(page = nextPage)) {
                is ErrorState -> Result.failure(Exception(result.error.toString()))
                is Success -> Result.success(result.data)
            }
        },

        // Получить следующий ключ страницы
        getNextKey = { currentKey: Int, _: SentTicketsResponse ->
            currentKey + 1
        },

        // Вызывается при ошибке загрузки
        onError = { _: Throwable? ->
            _ui.value = _ui.value.copy(isRefreshing = false, isError = true)
            refreshing = false
        },

        // Вызывается при успешной загрузке страницы
        onSuccess = { page: SentTicketsResponse, _: Int ->
            val newItems = if (refreshing) page.items else _ui.value.items + page.items

            _ui.value = _ui.value.copy(
                items = newItems,
                isError = false,
                endReached = false
            )
        },

        // Условие окончания пагинации
        endReached = { _: Int, page: SentTicketsResponse ->
            val cursor = page.cursor
            val total = cursor.total
            val current = cursor.current
            val reachedByCursor = total != null && current != null && current >= total
            val noNextLink = page.meta.next == null
            val lastPageByCount = page.items.size < pageSize

            reachedByCursor || noNextLink || lastPageByCount
        }
    )

    // ═══════════════════════════════════════════════════════════════════════════
    // Initialization
    // ═══════════════════════════════════════════════════════════════════════════

    init {
        // The first page loads as soon as the component is created.
        loadNextItems()
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Overrides
    // ═══════════════════════════════════════════════════════════════════════════

    override fun loadNextItems() {
        scope.launch {
            paginator.loadNextPage()
        }
    }

    override fun onBack() {
        onClose()
    }

    override fun refresh() {
        // Set before the reset and load so the first page replaces the current items.
        refreshing = true

        // Clearing isError hides an earlier failure while the new load runs.
        _ui.value = _ui.value.copy(isRefreshing = true, isError = false)

        // Reset before loading so paging starts again from the first key.
        paginator.reset()
        loadNextItems()
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Private Methods
    // ═══════════════════════════════════════════════════════════════════════════

    private fun onLoadingChanged(isLoading: Boolean) {
        // The refreshing flag sends loading changes to isRefreshing instead of isLoadingMore.
        // onSuccess also reads it to replace the list rather than append to it, so the flag is
        // cleared only when loading stops.
        if (refreshing) {
            _ui.value = _ui.value.copy(isRefreshing = isLoading)

            if (!isLoading) refreshing = false
        } else {
            // Outside a refresh, the loading state belongs to the page being appended.
            _ui.value = _ui.value.copy(isLoadingMore = isLoading)
        }
    }
}
