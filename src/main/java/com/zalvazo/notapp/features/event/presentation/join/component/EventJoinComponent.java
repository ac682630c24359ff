/*
 * Contract for the join flow: an observable JoinEventUiState, intents passed to onIntent, and the
 * onBotTypingFinished and closeWizard callbacks.
 */
package com.zalvazo.notapp.features.event.presentation.join.component;

import app.join.events.JoinEventUiState;
import app.join.events.JoinIntent;

import com.arkivanov.decompose.value.Value;

public interface EventJoinComponent {
    void closeWizard();
    Value<JoinEventUiState> getUiState();
    void onBotTypingFinished();
    void onIntent(JoinIntent intent);
}
