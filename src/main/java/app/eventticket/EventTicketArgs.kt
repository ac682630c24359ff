package app.eventticket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Arguments of the event ticket screen. Only [eventId] is required; the other
 * fields are optional.
 */
@Serializable
@SerialName("com.zalvazo.notapp.features.event.presentation.ticket.model.EventTicketArgs")
data class EventTicketArgs(
    val eventId: Long,
    val title: String? = null,
    val image: String? = null,
    val startAt: Long? = null,
    val location: String? = null,
    val locationLink: String? = null,
    val address: String? = null,
    val trackingCode: String? = null,
)
