/*
 * Holds ten nullable event fields with the same shape as ExploreEventItem, yet data-class equality
 * never matches across the two types.
 */
package app.events

data class JoinedEventItem(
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
