package app.mainmenu.slotconfig

import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponent

/**
 * Wraps a TicketsComponent as a ChildConfig. Equality depends only on the component.
 */
data class Tickets(
    val component: TicketsComponent,
) : ChildConfig
