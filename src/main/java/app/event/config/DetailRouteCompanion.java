/*
 * Returns the shared TicketSerializer instance, typed for Ticket.
 */
package app.event.config;

import kotlinx.serialization.KSerializer;

public final class DetailRouteCompanion {
    public final KSerializer<Ticket> serializer() {
        return TicketSerializer.INSTANCE;
    }
}
