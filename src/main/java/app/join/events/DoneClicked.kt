package app.join.events

/**
 * Нажал «Готово».
 */
data class DoneClicked(val echo: String) : JoinIntent
