/*
 * Holds a SentTicketsComponent as a ChildConfig; equality and hashing follow that component.
 */
package app.mainmenu.slotconfig

import com.zalvazo.notapp.features.tickets.presentation.senttickets.component.SentTicketsComponent

data class SentTicketsConfig(
    val component: SentTicketsComponent,
) : ChildConfig
