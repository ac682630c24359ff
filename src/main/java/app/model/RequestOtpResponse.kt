/*
 * Result of requesting an OTP: ok flag, nullable RequestOtpData, message and reason.
 */
package app.model

import com.zalvazo.notapp.features.login.domain.model.RequestOtpData

data class RequestOtpResponse(
    val ok: Boolean,
    val data: RequestOtpData?,
    val message: String,
    val reason: String
)
