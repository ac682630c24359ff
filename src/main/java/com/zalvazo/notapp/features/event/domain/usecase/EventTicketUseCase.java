/*
 * Keeps the TicketRepository passed to the constructor in a public final field and has no other
 * members.
 */
package com.zalvazo.notapp.features.event.domain.usecase;

import app.events2.TicketRepository;

public final class EventTicketUseCase {
    public final TicketRepository repository;

    public EventTicketUseCase(TicketRepository repository) {
        this.repository = repository;
    }
}
