package app.home2

/** The noting entry of a home section. */
data class HomeNoteItem(
    val placeholder: String?
)
