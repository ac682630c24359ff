/*
 * Backs the wallet main screen by keeping one WalletMainState value, mirroring the session user
 * into it, loading the wallet overview and paging through transactions. Transaction pages come
 * from a PageLoader whose callbacks append items, record errors and decide when paging ends. The
 * refreshing flag tells the loading callback which indicator to drive. Navigation goes through the
 * lambdas passed in, and each update replaces the state with a copy.
 */
package com.zalvazo.notapp.features.wallet.presentation.main.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.zalvazo.notapp.core.domain.util.paging.PageLoader
import com.zalvazo.notapp.features.wallet.data.repository.WalletRepositoryImpl
import com.zalvazo.notapp.features.wallet.domain.usecase.WalletCacheHolder
import com.zalvazo.notapp.features.wallet.domain.usecase.WalletGatewayHolder
import kotlinx.coroutines.launch
import model.TransactionItem
import model.TransactionsPage
import result.ErrorState
import result.Success
import com.zalvazo.notapp.core.data.session.SessionStore

class WalletMainComponentImpl(
    componentContext: ComponentContext,
    private val sessionStore: SessionStore,
    private val getWallet: WalletGatewayHolder,
    private val getWalletTransactions: WalletCacheHolder,
    private val onOpenBuy: () -> Unit,
    private val onOpenSell: (Int, Double, Double) -> Unit,
    private val onOpenTransactionDetail: (TransactionItem) -> Unit,
    private val onOpenProfile: () -> Unit,
) : WalletMainComponent, ComponentContext by componentContext {

    /**
     * Essenty's lifecycle-bound scope, so the session collector and launched loads are cancelled
     * when the component is destroyed.
     */
    private val scope = coroutineScope()

    private val _state = MutableValue(
        WalletMainState(
            userName = null,
            userImageUrl = null,
            isLoadingOverview = true,
            overviewErrorMessage = null,
            coinBalance = null,
            rate = null,
            tomanValue = null,
            txItems = emptyList(),
            isLoadingMoreTx = false,
            isRefreshingTx = false,
            txErrorMessage = null,
        )
    )

    override fun getState(): Value<WalletMainState> = _state

    /**
     * True from refreshTransactions until loading stops or fails, and sends the loading flag to
     * isRefreshingTx instead of isLoadingMoreTx.
     */
    private var refreshing = false

    private val pageSize = 10

    /**
     * Page keys are Int, and applyPage turns key n into n + 1. Both failure shapes of the
     * repository result become Result.failure carrying the error's text. For endReached,
     * totalCount 25 with currentPage 3 and perPage 10 gives fetched 30 ≥ 25, so paging stops. A
     * page of 7 items, below 10, also stops it.
     */
    private val paginator =
        PageLoader<TransactionsPage>(
            loadingListener = { isLoading -> onLoadingChanged(isLoading) },
            fetchPage = { key ->
                when (val r = (getWalletTransactions.source as WalletRepositoryImpl).getTransactions(
                    page = key as Int,
                    perPage = pageSize
                )) {
                    is ErrorState -> Result.failure(Exception(r.error.toString()))
                    is result.Error -> Result.failure(Exception(r.error.toString()))
                    is Success -> Result.success(r.data)
                }
            },
            applyPage = { key, _ -> (key as Int) + 1 },
            onError = { t ->
                _state.value = _state.value.copy(
                    isRefreshingTx = false,
                    txErrorMessage = t?.message
                )
                refreshing = false
            },
            onSuccess = { page, _ ->
                _state.value = _state.value.copy(
                    txItems = _state.value.txItems + page.items,
                    txErrorMessage = null
                )
            },
            endReached = { _, page ->
                // Stop when everything was fetched, there is no next cursor, or the page came back short.
                val meta = page.meta
                val total = meta.totalCount
                val fetched = meta.currentPage?.let { p -> meta.perPage?.let { p * it } }
                val allFetched =
                    total != null && fetched != null && total > 0 && fetched >= total

                val noNextLink: Boolean =
                    page.links.next == null
                val lastPageByCount = page.items.size < pageSize

                allFetched || noNextLink || lastPageByCount
            }
        )

    /**
     * The first false clears refreshing, so later page loads count as load-more.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (refreshing) _state.value = _state.value.copy(isRefreshingTx = isLoading)
        else _state.value = _state.value.copy(isLoadingMoreTx = isLoading)
        if (!isLoading && refreshing) refreshing = false
    }

    init {
        // Keeps userName and userImageUrl in step with the session for the component's lifetime.
        // Both become null when there is no user.
        scope.launch {
            sessionStore.state.collect { s ->
                _state.value =
                    _state.value.copy(userName = s.user?.name, userImageUrl = s.user?.imageUrl)
            }
        }
    }

    /**
     * Each time the screen becomes visible, the transaction list is rebuilt from scratch and the
     * overview is fetched again.
     */
    override fun onVisible() {
        refreshTransactions()
        reloadOverview()
    }

    override fun openBuyNotCoin() {
        onOpenBuy()
    }

    override fun openProfile() {
        onOpenProfile()
    }

    override fun openSellNotCoin() {
        // Opens the sell flow only once a successful overview load has filled balance, rate and
        // toman value. Otherwise it returns without doing anything.
        _state.value.let { s ->
            val coins = s.coinBalance ?: return
            val r = s.rate ?: return
            val toman = s.tomanValue ?: return
            onOpenSell(coins, r, toman)

        }
    }

    override fun openTransactionDetail(item: TransactionItem) {
        onOpenTransactionDetail(item)
    }

    override fun refreshTransactions() {
        // Set before the list is emptied and the pager reset, so the loading callback drives
        // isRefreshingTx and the next page lands on an empty list.
        refreshing = true
        _state.value = _state.value.copy(
            txItems = emptyList(),
            isRefreshingTx = true
        )
        paginator.reset()
        loadNextTransactions()
    }

    override fun loadNextTransactions() {
        scope.launch { paginator.loadNextPage() }
    }

    override fun reloadOverview() {
        // Balance values from earlier loads stay until a success replaces them.
        _state.value = _state.value.copy(isLoadingOverview = true, overviewErrorMessage = null)

        scope.launch {
            when (val r = (getWallet.source as WalletRepositoryImpl).getWallet()) {
                is ErrorState -> _state.value = _state.value.copy(
                    isLoadingOverview = false,
                    overviewErrorMessage = r.error.toString()
                )
                is result.Error -> _state.value = _state.value.copy(isLoadingOverview = false, overviewErrorMessage = r.error.toString())

                is Success -> {
                    // Destructured by position: coin balance, then rate, then toman value.
                    val (notCoin, rate, toman) = r.data

                    _state.value = _state.value.copy(
                        isLoadingOverview = false,
                        overviewErrorMessage = null,
                        coinBalance = notCoin,
                        rate = rate,
                        tomanValue = toman
                    )
                }
            }
        }
    }
}
