/*
 * Wallet display state; the defaults mean loading, with no balance, rate or toman value yet.
 */
package com.zalvazo.notapp.features.home.presentation.component

data class HomeWalletUiState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val coinBalance: Int? = null,
    val rate: Double? = null,
    val tomanValue: Double? = null,
)
