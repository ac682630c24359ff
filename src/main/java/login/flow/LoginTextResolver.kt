package login.flow

import login.flow.step.AvatarStep
import login.flow.step.CheckProfileStep
import login.flow.step.ClickHandlerLambda
import login.flow.step.DialogConfig
import login.flow.step.UpdateRequiredStep
import login.flow.step.CheckSettingsStep
import login.flow.step.NameError
import login.flow.step.NameStep
import login.flow.step.OtpAskStep
import login.flow.step.OtpError
import login.flow.step.OtpResentStep
import login.flow.step.PhoneStep
import login.flow.step.PressedAnimationStep
import login.flow.step.ProfileDoneStep
import login.flow.step.ProfileFinalStep
import login.flow.step.ReleasedAnimationStep
import login.flow.step.RequestError
import login.flow.step.SplashDoneStep
import login.flow.step.SplashWelcomeStep
import kotlin.random.Random

public interface LoginTextResolver {
    // Source used to pick one of the text variants.
    public val random: Random

    /**
     * Picks one text variant for the step at random, using random.
     */
    public fun localize(step: ReleasedAnimationStep): String {

        // This when is used as a value with no else branch, so every step type must be listed here
        // with a key path.
        val texts: List<String> = when (step) {
            PhoneStep ->
                s("steps", "phone", "ask")
            OtpAskStep -> s("steps", "otp", "ask")
            OtpResentStep -> s("steps", "otp", "resent_ok")

            is OtpError -> when (step) {
                OtpError.WrongCode ->
                    s("steps", "otp", "errors", "wrong")
            }

            NameStep -> s("steps", "name", "ask")

            is NameError -> when (step) {
                NameError.TooShort ->
                    s("steps", "name", "errors", "too_short")
                NameError.InvalidChars ->
                    s("steps", "name", "errors", "invalid_chars")
            }

            AvatarStep -> s("steps", "avatar", "ask")
            ProfileDoneStep -> s("steps", "profile", "done")
            ProfileFinalStep -> s("steps", "profile", "final")

            is RequestError -> when (step) {
                RequestError.Network -> s("common", "errors", "network")
                RequestError.RateLimit -> s("common", "errors", "rate_limit")
                RequestError.Server -> s("common", "errors", "server")
            }

            is PressedAnimationStep -> when (step) {
                CheckProfileStep -> s("steps", "splash", "check_profile")
                CheckSettingsStep -> s("steps", "splash", "check_settings")
                // These splash steps have no text, so the empty list falls through to the fallback
                // below.
                SplashDoneStep,
                SplashWelcomeStep, ClickHandlerLambda, UpdateRequiredStep -> emptyList()
            }
        }

        // randomOrNull gives null for an empty list, so a key path with no variants shows an
        // ellipsis instead of throwing.
        var text = texts.randomOrNull(random) ?: "\u2026"
        // Replaces {{key}} placeholders with values from the map; an empty map leaves the text
        // unchanged.
        emptyMap<String, String>().forEach { (k, v) -> text = text.replace("{{$k}}", v) }
        return text
    }

    // Text variants stored under the given key path.
    public fun s(vararg path: String): List<String> = getStringList(*path)

    public fun getStringList(vararg keys: String): List<String>

    // The question a splash step asks, or null when the script has none.
    public fun getDialogConfig(action: PressedAnimationStep): DialogConfig?
}
