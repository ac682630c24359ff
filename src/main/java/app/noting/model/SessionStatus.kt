package app.noting.model

/** Questionnaire session `status`. */
enum class SessionStatus { IN_PROGRESS, COMPLETED, UNKNOWN }
