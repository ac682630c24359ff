/*
 * Turns login steps into display text by mapping each step to a key path, fetching the text
 * variants stored there and picking one at random. localize does the mapping and the pick. textsAt
 * passes the path on to getStringList, which an implementor supplies along with the random source
 * and getDialogConfig. Steps mapped to an empty list, and paths with no stored variants, come back
 * as a fixed fallback string.
 */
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

/**
 * Implementors provide only random, getStringList and getDialogConfig, and the text lookup itself
 * is shared default code.
 */
public interface LoginTextResolver {
    // Source used to pick one of the text variants.
    public val random: Random

    public fun localize(step: ReleasedAnimationStep): String {

        // Because this when has no else branch, each new step subtype needs its own key path here
        // or the code will not compile.
        val texts: List<String> = when (step) {
            PhoneStep ->
                textsAt("steps", "phone", "ask")
            OtpAskStep -> textsAt("steps", "otp", "ask")
            OtpResentStep -> textsAt("steps", "otp", "resent_ok")

            is OtpError -> when (step) {
                OtpError.WrongCode ->
                    textsAt("steps", "otp", "errors", "wrong")
            }

            NameStep -> textsAt("steps", "name", "ask")

            is NameError -> when (step) {
                NameError.TooShort ->
                    textsAt("steps", "name", "errors", "too_short")
                NameError.InvalidChars ->
                    textsAt("steps", "name", "errors", "invalid_chars")
            }

            AvatarStep -> textsAt("steps", "avatar", "ask")
            ProfileDoneStep -> textsAt("steps", "profile", "done")
            ProfileFinalStep -> textsAt("steps", "profile", "final")

            is RequestError -> when (step) {
                RequestError.Network -> textsAt("common", "errors", "network")
                RequestError.RateLimit -> textsAt("common", "errors", "rate_limit")
                RequestError.Server -> textsAt("common", "errors", "server")
            }

            is PressedAnimationStep -> when (step) {
                CheckProfileStep -> textsAt("steps", "splash", "check_profile")
                CheckSettingsStep -> textsAt("steps", "splash", "check_settings")
                // These splash steps have no text, so they reach the fallback below.
                SplashDoneStep,
                SplashWelcomeStep, ClickHandlerLambda, UpdateRequiredStep -> emptyList()
            }
        }

        // randomOrNull returns null for an empty list, and the fallback replaces it; with two
        // variants, each has an even chance of being drawn from random.
        var text = texts.randomOrNull(random) ?: "\u2026"
        emptyMap<String, String>().forEach { (k, v) -> text = text.replace("{{$k}}", v) }
        return text
    }

    // Text variants stored under the given key path.
    public fun textsAt(vararg path: String): List<String> = getStringList(*path)

    public fun getStringList(vararg keys: String): List<String>

    // The question a splash step asks, or null when the script has none.
    public fun getDialogConfig(action: PressedAnimationStep): DialogConfig?
}
