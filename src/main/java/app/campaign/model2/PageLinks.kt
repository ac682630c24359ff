/*
 * Holds the optional first, last, next, previous and self links of a page.
 */
package app.campaign.model2

data class PageLinks(
    val first: String?,
    val last: String?,
    val next: String?,
    val prev: String?,
    val self: String?
)
