/*
 * Loads a transaction's detail once, when the component is created, and exposes it as observable
 * UI state. Header fields such as title, coin, status and balance come straight from the
 * navigation args. The init block launches a coroutine that starts from a loading state and
 * replaces it with either the data or an error string. Because the getters read args directly,
 * they work before loading finishes.
 */
package com.zalvazo.notapp.features.wallet.presentation.transactiondetail.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.zalvazo.notapp.features.wallet.domain.usecase.WalletStoreHolder
import kotlinx.coroutines.launch
import transactiondetail.TransactionDetailArgs
import model.TransactionDetailState
import result.ErrorState
import result.Success

internal class TransactionDetailComponentImpl(
    componentContext: ComponentContext,
    private val args: TransactionDetailArgs,
    private val onClose: () -> Unit,
    private val getDetail: WalletStoreHolder,
) : TransactionDetailComponent,

    ComponentContext by componentContext {

    /**
     * The scope is bound to the component lifecycle, so a load still running when the component is
     * destroyed is cancelled.
     */
    private val scope = coroutineScope()

    /**
     * Starts as loading with no data or error, so the UI shows progress until the coroutine writes
     * a result.
     */
    private val _ui = MutableValue(TransactionDetailState(isLoading = true, error = null, data = null))
    override fun getUi(): Value<TransactionDetailState> = _ui

    init {
        scope.launch {
            // Both error result kinds map to the same state, with the error's toString as the
            // message and data cleared.
            when (val result = getDetail.source.getTransactionDetail(args.id, args.type)) {
                is Success -> {
                    _ui.value = TransactionDetailState(
                        isLoading = false,
                        error = null,
                        data = result.data
                    )
                }

                is result.Error -> _ui.value = TransactionDetailState(isLoading = false, error = result.error.toString(), data = null)

                is ErrorState -> {
                    _ui.value = TransactionDetailState(
                        isLoading = false,
                        error = result.error.toString(),
                        data = null
                    )
                }
            }
        }
    }

    /**
     * It has no override modifier, so it is reachable only through this class type.
     */
    val id: Int
        get() = args.id
    override fun getType(): String =
        args.type

    override fun getTransactionTitle(): String? =
        args.transactionTitle

    override fun getTransactionCoin(): Int? =
        args.transactionCoin

    override fun getTransactionStatus(): String? =
        args.transactionStatus

    override fun getTransactionCreatedAt(): Long? =
        args.transactionCreatedAt

    override fun getTransactionDescription(): String? =
        args.transactionDescription

    override fun getCoinBalance(): Int =
        args.coinBalance

    /**
     * Calls the onClose callback given to the constructor.
     */
    override fun onClose() = onClose.invoke()

}
