package com.zalvazo.notapp.features.noting.presentation.survey.component

import app.survey.state.SurveyIntent
import app.survey.state.SurveyUiState
import com.arkivanov.decompose.value.Value

interface SurveyComponent {
    val uiState: Value<SurveyUiState>

    fun onBotTypingFinished()

    /**
     * Single entry point for user actions, passed as SurveyIntent values.
     */
    fun onIntent(intent: SurveyIntent)

    fun openCategoryInfoSheet()

    fun closeWizard()
}
