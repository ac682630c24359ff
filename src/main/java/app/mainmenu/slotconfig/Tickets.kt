/*
 * Holds a TicketsComponent as a ChildConfig; two instances are equal when their components are.
 */
package app.mainmenu.slotconfig

import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponent

data class TicketsConfig(
    val component: TicketsComponent,
) : ChildConfig
