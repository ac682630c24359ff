/*
 * Wraps an event join component as a child entry, printed as JoinWizard(component=...).
 */
package app.event.config

import com.zalvazo.notapp.features.event.presentation.join.component.EventJoinComponent

data class JoinWizardRoute(val component: EventJoinComponent) : ChildComponent {
    override fun toString(): String = "JoinWizard(component=$component)"
}
