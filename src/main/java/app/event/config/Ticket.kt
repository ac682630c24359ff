@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.event.config

import app.eventticket.EventTicketArgs
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = TicketSerializer::class)
data class Ticket(
    val args: EventTicketArgs // Event ticket arguments
) : Route {

    // Used by TicketSerializer; seen1 holds the bits of the decoded elements
    constructor(seen1: Int, args: EventTicketArgs?) : this(
        run {
            // Bit 0 marks args; seen1 = 0 throws a missing-field error for args before the !! is
            // reached.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, TicketSerializer.descriptor)
            }
            args!!
        }
    )
}
