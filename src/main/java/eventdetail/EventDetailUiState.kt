package eventdetail

import app.events.EventDetail

/** The event detail screen: the event once loaded (null after a failed load) and whether it is loading. */
data class EventDetailUiState(
    val eventId: Long,
    val isLoading: Boolean,
    val event: EventDetail?,
)
