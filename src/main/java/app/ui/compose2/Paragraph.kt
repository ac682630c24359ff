package app.ui.compose2

// Paragraph
data class Paragraph(val text: String) : Marker
