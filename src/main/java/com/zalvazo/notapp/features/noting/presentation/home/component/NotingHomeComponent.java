package com.zalvazo.notapp.features.noting.presentation.home.component;

import com.arkivanov.decompose.value.Value;

import kotlinx.coroutines.flow.Flow;

/**
 * Screen contract for the noting home; initialCategoryId is a boxed Integer, so callers may pass
 * null.
 */
public interface NotingHomeComponent {
    Flow getMessages();

    Value getUiState();

    void onClearSurveyCache();

    void onOpenBuyNotCoin(Integer initialCategoryId);

    void onOpenSurveyResult();

    void onPurchaseEntry();

    void onStartSurvey();

    void refresh();
}
