package app.home

/** The noting status of the home snapshot: LOCKED (not bought), PAID, NOTING, PLAYER. */
enum class HomeStatus { LOCKED, NOTING, PLAYER, PAID, UNKNOWN }
