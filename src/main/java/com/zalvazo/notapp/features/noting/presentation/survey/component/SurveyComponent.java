/*
 * Contract for a survey component: an observable SurveyUiState plus callbacks for intents, the
 * bot-typing-finished event, the category info sheet and closing the wizard.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.component;

import com.arkivanov.decompose.value.Value;

import app.survey.state.SurveyIntent;
import app.survey.state.SurveyUiState;

public interface SurveyComponent {
    Value<SurveyUiState> getUiState();

    void onBotTypingFinished();

    void onIntent(SurveyIntent intent);

    void openCategoryInfoSheet();

    void closeWizard();
}
