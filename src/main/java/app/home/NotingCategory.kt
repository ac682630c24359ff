package app.home

/** The noting category of the home snapshot. */
enum class NotingCategory { FACE, HEAD, HAND, UNKNOWN }
