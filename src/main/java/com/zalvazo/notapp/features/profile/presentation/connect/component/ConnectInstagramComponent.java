/*
 * Declares the connect-Instagram wizard contract: an observable UI state, one entry point for user
 * intents, a callback when bot typing ends, and closing the wizard.
 */
package com.zalvazo.notapp.features.profile.presentation.connect.component;

import app.instagram.connect.ConnectInstagramIntent;
import app.instagram.connect.ConnectInstagramUiState;

import com.arkivanov.decompose.value.Value;

public interface ConnectInstagramComponent {
    Value<ConnectInstagramUiState> getUiState();

    void onBotTypingFinished();

    void onIntent(ConnectInstagramIntent connectInstagramIntent);

    void closeWizard();
}
