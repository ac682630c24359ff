package com.zalvazo.notapp.features.wallet.presentation.buy.model

import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel

/** The buy-coins sheet: the wallet's balance and rate, the typed amount and its checks, consent and errors. */
data class BuyNotCoinState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,
    val coinBalance: Int = 0,
    val rate: Double = 0.0,
    val amountText: String = "",
    val amountClamped: Boolean = false,
    val validators: List<TextFieldValidatorItemModel> = emptyList(),
    val consentChecked: Boolean = false,
    val buyEnabled: Boolean = false,
)
