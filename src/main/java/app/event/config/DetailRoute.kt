/*
 * Wraps an event detail component as a child entry, printed as Detail(component=...).
 */
package app.event.config

import com.zalvazo.notapp.features.event.presentation.detail.component.EventDetailComponent

data class DetailRoute(val component: EventDetailComponent) : ChildComponent {
    override fun toString(): String = "Detail(component=$component)"
}
