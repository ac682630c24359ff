package app.login

/** What the user does on the login's screen, handed to the login component's onIntent. */
interface LoginEvent
