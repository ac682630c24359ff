package login.flow.step

/** A line the login's bot says; [login.flow.LoginTextResolver.localize] picks its text. */
sealed interface ReleasedAnimationStep

data object PhoneStep : ReleasedAnimationStep
data object OtpAskStep : ReleasedAnimationStep
data object OtpResentStep : ReleasedAnimationStep
data object NameStep : ReleasedAnimationStep
data object AvatarStep : ReleasedAnimationStep
data object ProfileDoneStep : ReleasedAnimationStep
data object ProfileFinalStep : ReleasedAnimationStep

sealed interface OtpError : ReleasedAnimationStep {
    data object WrongCode : OtpError
}

sealed interface NameError : ReleasedAnimationStep {
    data object TooShort : NameError
    data object InvalidChars : NameError
}

/** A failed request, as the user is told of it. */
sealed interface RequestError : ReleasedAnimationStep {
    data object Network : RequestError
    data object RateLimit : RequestError
    data object Server : RequestError
}

/** The splash's steps: its checks, and the two questions it can ask (network retry, update). */
sealed interface PressedAnimationStep : ReleasedAnimationStep

data object CheckProfileStep : PressedAnimationStep
data object CheckSettingsStep : PressedAnimationStep
data object SplashDoneStep : PressedAnimationStep
data object SplashWelcomeStep : PressedAnimationStep

/** The splash's question when the server can't be reached (`steps.splash.network_retry_confirm`). */
data object ClickHandlerLambda : PressedAnimationStep

/** The splash's question when the app is too old (`steps.splash.update_required_confirm`). */
data object UpdateRequiredStep : PressedAnimationStep

/** A question of the script: what the bot says and the two answers offered. */
data class DialogConfig(val message: String, val confirm: String, val cancel: String)
