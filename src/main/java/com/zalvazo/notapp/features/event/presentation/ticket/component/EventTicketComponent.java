package com.zalvazo.notapp.features.event.presentation.ticket.component;

import app.eventticket.EventTicketUiState;
import com.arkivanov.decompose.value.Value;

/**
 * Exposes the ticket UI state and a single download action.
 */
public interface EventTicketComponent {
    void downloadTicket();
    Value<EventTicketUiState> getUiState();
    void openLocationLink(String link);
}
