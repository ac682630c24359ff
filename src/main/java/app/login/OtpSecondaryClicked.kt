/*
 * Login event named for the OTP secondary action, carrying an echo string.
 */
package app.login

data class OtpSecondaryClicked(val echo: String) : LoginEvent
