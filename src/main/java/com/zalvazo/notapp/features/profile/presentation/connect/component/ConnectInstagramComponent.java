package com.zalvazo.notapp.features.profile.presentation.connect.component;

import intent.ConnectInstagramIntent;

import com.arkivanov.decompose.value.Value;

/**
 * UI state is published through a Decompose Value; user actions arrive as ConnectInstagramIntent.
 */
public interface ConnectInstagramComponent {
    Value getUiState();

    void onBotTypingFinished();

    void onIntent(ConnectInstagramIntent connectInstagramIntent);

    void closeWizard();
}
