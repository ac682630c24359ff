/*
 * Contract for the sent-tickets list. It exposes SentTicketsUiState as a Decompose Value and
 * offers refresh, next-page loading and back navigation.
 */
package com.zalvazo.notapp.features.tickets.presentation.senttickets.component;

import com.arkivanov.decompose.value.Value;

public interface SentTicketsComponent {

    Value<tickets.ui.state.SentTicketsUiState> getUiState();

    void refresh();

    void loadNextItems();

    void onBack();
}
