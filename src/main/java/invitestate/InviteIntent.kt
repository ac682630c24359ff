package invitestate

/** What the user does in the invite-code wizard; the texts are the button labels echoed in the chat. */
sealed interface InviteIntent

data object InviteStartIntent : InviteIntent

data class InviteTextChangedIntent(val text: String) : InviteIntent

data object InviteSubmitIntent : InviteIntent

data class InviteCancelIntent(val text: String) : InviteIntent

data class InviteDoneIntent(val text: String) : InviteIntent
