/*
 * Contract for the tickets wizard screen. TicketsUiState is observed through a Decompose Value,
 * and user actions arrive as TicketsIntent.
 */
package com.zalvazo.notapp.features.tickets.presentation.component;

import com.arkivanov.decompose.value.Value;

import tickets.TicketsIntent;

public interface TicketsComponent {

    void onBotTypingFinished();

    void closeWizard();

    Value<TicketsUiState> getUiState();

    void onIntent(TicketsIntent intent);
}
