/*
 * Holds an EventComponent as a ChildConfig; data-class equality compares only that component.
 */
package app.mainmenu.slotconfig

import app.event.config.EventComponent

data class EventConfig(
    val component: EventComponent,
) : ChildConfig
