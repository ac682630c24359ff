package app.noting.model

/** The noting category (noting/home `category`, the survey's dominant type). */
enum class NotingCategory { FACE, HEAD, HAND, UNKNOWN }
