/*
 * Holds optional page position, page count, page size and total item count.
 */
package app.campaign.model2

data class PageMeta(
    val currentPage: Int?,
    val pageCount: Int?,
    val perPage: Int?,
    val totalCount: Int?
)
