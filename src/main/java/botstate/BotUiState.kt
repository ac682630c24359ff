package botstate

/** The bot assistant's bubble: collapsed, or [expanded] into its card of actions. */
data class BotUiState(val expanded: Boolean)
