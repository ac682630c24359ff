package com.zalvazo.notapp.features.noting.presentation.home.component

import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import state.NotingHomeUiState

/**
 * Screen contract for the noting home; initialCategoryId is a boxed Integer, so callers may pass
 * null.
 */
interface NotingHomeComponent {
    val messages: Flow<String>

    val uiState: Value<NotingHomeUiState>

    fun onClearSurveyCache()

    fun onOpenBuyNotCoin(initialCategoryId: Int?)

    fun onOpenSurveyResult()

    fun onPurchaseEntry()

    fun onStartSurvey()

    fun refresh()
}
