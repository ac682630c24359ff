/*
 * An InstagramStatus variant with an id, nullable reviewNotes and a click callback that does
 * nothing by default.
 */
package app.ui.state

data class Rejected(
    val id: String,
    val reviewNotes: String?,
    val onClick: () -> Unit = {}
) : InstagramStatus
