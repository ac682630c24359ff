package app.join.events

/**
 * Нажал «Отмена».
 */
data class CancelClicked(val echo: String) : JoinIntent
