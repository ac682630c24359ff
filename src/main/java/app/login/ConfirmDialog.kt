/*
 * Flow step with a dialog message, confirm and cancel labels, and an origin that defaults to
 * SplashNetwork.
 */
package app.login

data class ConfirmDialog(
    val message: String,
    val confirmLabel: String,
    val cancelLabel: String,
    val origin: ConfirmOrigin = ConfirmOrigin.SplashNetwork,
) : FlowStep
