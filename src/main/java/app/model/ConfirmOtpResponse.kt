/*
 * Result of confirming an OTP: ok flag, nullable ConfirmOtpData, message and reason.
 */
package app.model

import com.zalvazo.notapp.features.login.domain.model.ConfirmOtpData

data class ConfirmOtpResponse(
    val ok: Boolean,
    val data: ConfirmOtpData?,
    val message: String,
    val reason: String
)
