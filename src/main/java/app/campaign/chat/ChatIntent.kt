package app.campaign.chat

/** What the join wizard is told: its start, then the buttons the user taps. */
sealed interface ChatIntent

data object Start : ChatIntent

/** Where the join wizard stands: asking to join, or joined. */
sealed interface JoinStep

data object Loading : JoinStep

data object Joined : JoinStep
