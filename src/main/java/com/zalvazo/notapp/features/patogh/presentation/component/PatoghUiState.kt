/*
 * Immutable snapshot of the patogh screen, holding load and error status, home sections, wallet
 * summary, city list and current city, empty by default.
 */
package com.zalvazo.notapp.features.patogh.presentation.component

import app.home.settings.AppCity
import app.home2.HomeSection

data class PatoghUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val sections: List<HomeSection> = emptyList(),
    val walletInfo: PatoghWalletUiState = PatoghWalletUiState(),
    val cities: List<AppCity> = emptyList(),
    val selectedCity: AppCity? = null,
    val autoShowKey: Int = 0
)
