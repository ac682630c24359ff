/*
 * Groups four nullable paging counts, and nothing here checks them against one another.
 */
package app.events

data class EventPageMeta(
    val currentPage: Int?,
    val pageCount: Int?,
    val perPage: Int?,
    val totalCount: Int?,
)
