/*
 * Wraps an event ticket component as a child entry, printed as Ticket(component=...).
 */
package app.event.config

import com.zalvazo.notapp.features.event.presentation.ticket.component.EventTicketComponent

data class TicketRoute(val component: EventTicketComponent) : ChildComponent {
    override fun toString(): String = "Ticket(component=$component)"
}
