package app.ui.compose2

// Headings
data class Heading(val level: Int, val text: String) : Marker
