/*
 * Holds ten nullable event fields with the same shape as JoinedEventItem, but as a separate type.
 */
package app.events

data class ExploreEventItem(
    val fakePrice: Int?,
    val id: Long?,
    val image: String?,
    val location: String?,
    val price: Int?,
    val startAt: Long?,
    val status: String?,
    val tags: List<String?>?,
    val title: String?,
    val trackingCode: String?,
)
