package app.join.events

/** Which buttons the event join wizard shows under the chat. */
sealed interface WizardStep

/** Join or cancel. */
data object IdleState : WizardStep

/** Joined: done. */
data object ConfirmWizardStep : WizardStep
