package app.home2

/** One section of the home feed or of a city's patogh feed (settings `home_components` shapes). */
sealed interface HomeSection {
    val id: String
}
