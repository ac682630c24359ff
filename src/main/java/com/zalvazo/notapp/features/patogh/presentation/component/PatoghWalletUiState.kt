/*
 * Wallet card state whose defaults mean loading, no error and no balance, rate or toman value.
 */
package com.zalvazo.notapp.features.patogh.presentation.component

data class PatoghWalletUiState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val coinBalance: Int? = null,
    val rate: Double? = null,
    val tomanValue: Double? = null
)
