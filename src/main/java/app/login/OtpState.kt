/*
 * Flow step holding the entered OTP code and a remaining-seconds count.
 */
package app.login

data class OtpState(
    val code: String,
    val remainingSec: Int,
) : FlowStep
