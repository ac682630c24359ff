package com.zalvazo.notapp.features.patogh.presentation.component

import app.home.settings.AppCity

/**
 * A null errorMessage is rendered as empty text in the error item.
 */
data class PatoghUiState(
    val isLoading: Boolean,
    val errorMessage: String?,
    val sections: List<PatoghSection>,
    val walletInfo: PatoghWalletUiState,
    val cities: List<AppCity>,
    val selectedCity: AppCity?,
    val autoShowKey: Int
)
