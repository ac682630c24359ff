/*
 * Pairs each state of a sent ticket with the icon and label text resource its badge shows.
 */
package features.tickets.ui

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.close_circle
import not.composeapp.generated.resources.pending
import not.composeapp.generated.resources.sent_tickets_status_accepted
import not.composeapp.generated.resources.sent_tickets_status_pending
import not.composeapp.generated.resources.sent_tickets_status_rejected
import not.composeapp.generated.resources.tick_circle
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/** A sent ticket's state as its badge shows it. */
internal enum class TicketStatus(val icon: DrawableResource, val label: StringResource) {
    /**
     * These are the same tick, pending and close icons that the wallet's transaction rows use for
     * accepted, pending and rejected.
     */
    Accepted(Res.drawable.tick_circle, Res.string.sent_tickets_status_accepted),
    Pending(Res.drawable.pending, Res.string.sent_tickets_status_pending),
    Rejected(Res.drawable.close_circle, Res.string.sent_tickets_status_rejected),
}
