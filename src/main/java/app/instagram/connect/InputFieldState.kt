package app.instagram.connect

/** The input under the chat: the username field, or [Idle] while the pending request's choices show. */
sealed interface InputFieldState {
    val isValid: Boolean
}

/** No field: the choices after a pending request. */
data object Idle : InputFieldState {
    override val isValid: Boolean get() = false
}
