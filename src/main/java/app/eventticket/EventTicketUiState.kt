/*
 * Holds what one event ticket screen shows; every field except eventId and isLoading may be null.
 */
package app.eventticket

data class EventTicketUiState(
    val eventId: Long,
    val title: String?,
    val image: String?,
    val startAt: Long?,
    val location: String?,
    val locationLink: String?,
    val address: String?,
    val trackingCode: String?,
    val ownerName: String?,
    val isLoading: Boolean
)
