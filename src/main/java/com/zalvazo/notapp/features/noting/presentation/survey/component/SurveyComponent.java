package com.zalvazo.notapp.features.noting.presentation.survey.component;

import com.arkivanov.decompose.value.Value;

import app.survey.state.SurveyIntent;

public interface SurveyComponent {
    Value getUiState();

    void onBotTypingFinished();

    /**
     * Single entry point for user actions, passed as SurveyIntent values.
     */
    void onIntent(SurveyIntent intent);

    void openCategoryInfoSheet();

    void closeWizard();
}
