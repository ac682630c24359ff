package app.login

/** One step of the login wizard: what its input block shows below the chat. */
sealed interface FlowStep

/** The splash: the bot checks settings and the session; no input is shown. */
data object SplashState : FlowStep

/** One onboarding slide of settings `onboarding[]`; back is offered after the first. */
data class OnboardingState(val index: Int, val showBack: Boolean) : FlowStep

/** Which question a [ConfirmDialog] asks. */
enum class ConfirmOrigin { SplashNetwork }
