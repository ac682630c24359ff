package app.join.events

/** What the user does in the event join wizard. */
sealed interface JoinIntent

/** The wizard opened: the bot greets and the join buttons appear. */
data object StartIntent : JoinIntent
