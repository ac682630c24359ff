/*
 * Contract for a home component: a Flow of message strings, a Decompose Value holding
 * NotingHomeUiState, and void callbacks the UI calls for survey, purchase, coin-buying and refresh
 * actions.
 */
package com.zalvazo.notapp.features.noting.presentation.home.component;

import com.arkivanov.decompose.value.Value;

import kotlinx.coroutines.flow.Flow;
import state.NotingHomeUiState;

public interface NotingHomeComponent {
    Flow<String> getMessages();

    Value<NotingHomeUiState> getUiState();

    void onClearSurveyCache();

    void onOpenBuyNotCoin(Integer initialCategoryId);

    void onOpenSurveyResult();

    void onPurchaseEntry();

    void onStartSurvey();

    void refresh();
}
