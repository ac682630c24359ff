package app.join.events

/**
 * Нажал «Присоединиться».
 */
data class JoinClicked(val echo: String) : JoinIntent
