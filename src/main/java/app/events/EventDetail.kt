/*
 * Holds one event as sixteen nullable properties, so any of them may be absent.
 */
package app.events

/**
 * Both the tags list and each entry in it may be null.
 */
data class EventDetail(
    val address: String?,
    val description: String?,
    val fakePrice: Int?,
    val id: Long?,
    val image: String?,
    val location: String?,
    val locationLink: String?,
    val price: Int?,
    val rules: String?,
    val startAt: Long?,
    val status: String?,
    val tags: List<String?>?,
    val coinBalance: Int?,
    val title: String?,
    val tomanValue: Long?,
    val trackingCode: String?,
)
