/*
 * Login event named for resending the OTP, carrying one echo string.
 */
package app.login

data class OtpResendClicked(val echo: String) : LoginEvent
