/*
 * An InstagramStatus variant holding only a click callback, which does nothing by default.
 */
package app.ui.state

data class Disabled(
    val onClick: () -> Unit = {}
) : InstagramStatus
