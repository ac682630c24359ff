package app.instagram.connect

/** What the connect-Instagram screen tells its component. */
sealed interface ConnectInstagramIntent

/** Starts the wizard: the bot asks for the username. */
data object StartFlowIntent : ConnectInstagramIntent

/** Sends the typed username. */
data object SubmitIntent : ConnectInstagramIntent
