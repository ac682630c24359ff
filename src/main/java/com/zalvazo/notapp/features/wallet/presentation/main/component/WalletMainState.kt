/*
 * Immutable snapshot of the wallet screen: user details, overview figures, and the accumulated
 * transaction list, each with its own loading and error fields.
 */
package com.zalvazo.notapp.features.wallet.presentation.main.component

import model.TransactionItem

data class WalletMainState(
    val userName: String?,
    val userImageUrl: String?,

    val isLoadingOverview: Boolean,
    val overviewErrorMessage: String?,
    val coinBalance: Int?,
    val rate: Double?,
    val tomanValue: Double?,

    val txItems: List<TransactionItem>,
    val isLoadingMoreTx: Boolean,
    val isRefreshingTx: Boolean,
    val txErrorMessage: String?,
)
