/*
 * An InstagramStatus variant with an id and a click callback that does nothing by default.
 */
package app.ui.state

data class Pending(
    val id: String,
    val onClick: () -> Unit = {}
) : InstagramStatus
