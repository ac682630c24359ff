/*
 * Wraps a list of arbitrary items as a value-equal Marker.
 */
package app.ui.compose2

data class Ordered(val items: List<Any>) : Marker
