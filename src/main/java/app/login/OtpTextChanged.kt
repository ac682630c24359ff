/*
 * Login event carrying the new text of the OTP field.
 */
package app.login

data class OtpTextChanged(val text: String) : LoginEvent
