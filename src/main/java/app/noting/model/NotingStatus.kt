package app.noting.model

/** noting/home `status`: LOCKED (not bought), PAID (bought), NOTING (survey done), PLAYER. */
enum class NotingStatus { PLAYER, LOCKED, NOTING, PAID, UNKNOWN }
