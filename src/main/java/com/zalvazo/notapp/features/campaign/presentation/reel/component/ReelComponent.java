/*
 * Contract for the reel screen: a Decompose Value holding UI state, plus intent, close and
 * typing-finished callbacks.
 */
package com.zalvazo.notapp.features.campaign.presentation.reel.component;

import reel.ReelIntent;

import com.arkivanov.decompose.value.Value;

public interface ReelComponent {
    Value getUiState();

    void onIntent(ReelIntent intent);

    void closeWizard();

    void onBotTypingFinished();
}
