/*
 * Groups five nullable link strings, and any of them may be absent.
 */
package app.events

data class EventPageLinks(
    val first: String?,
    val last: String?,
    val next: String?,
    val prev: String?,
    val self: String?,
)
