package app.ui.state

/** The state of the user's Instagram connection on the profile home. */
sealed interface InstagramStatus

/** No account connected yet, or a status the app doesn't know. */
data object NotConnected : InstagramStatus
