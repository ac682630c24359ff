/*
 * Builds a payment request for a toman amount from the session user's phone and the stored gateway
 * setting, then sends it through the market repository. It returns one Result covering all
 * outcomes. A non-blank phone must be in the session before any repository call; otherwise the
 * result is an unauthorized error. A successful reply whose ok flag is false becomes an UNKNOWN
 * error, so callers see Success only when the server accepted the payment.
 */
package com.zalvazo.notapp.features.wallet.domain.usecase

import app.di.AppComponents
import app.home.settings.AppSettingsStore
import app.logging.TaggedLogConfig
import com.zalvazo.notapp.core.data.session.SessionStore
import model.CreatePaymentRequest
import model.CreatePaymentResponse
import repository.MarketRepository
import result.ErrorKind
import result.ErrorState
import result.Result
import result.Success

class CreatePaymentUseCase(
    private val paymentRepository: MarketRepository,
    private val session: SessionStore,
    private val settings: AppSettingsStore,
) {
    private val log = TaggedLogConfig(AppComponents.DefaultLogger.config, "PaymentFlow")

    suspend fun createPayment(amountToman: Int): Result<CreatePaymentResponse> {
        // Trimming and defaulting to empty sends a missing user, a missing phone and a
        // whitespace-only phone to the same blank check below.
        val phone = session.state.value.user?.phoneNumber?.trim().orEmpty()
        if (phone.isBlank()) {
            log.w { "PAYMENT_FLOW: createPayment blocked (no phone in session)" }
            return ErrorState(ErrorKind.UNAUTHORIZED)
        }

        val s = settings.settingsFlow.value
        // A null settings snapshot or a null or blank gateway falls back to the fixed default
        // name; for example, "  " becomes the default.
        val gateway = s?.gateway?.trim()?.ifBlank { null } ?: "zarinpal"
        // Adds the ref parameter with "&" when the URL already has a query string, and with "?"
        // otherwise.
        val callback =
            "https://web.payments.example/verifying".let { url ->
                if (url.contains("?")) "$url&ref=android" else "$url?ref=android"
            }
        // Only the phone's last four digits reach the log.
        log.d {
            "PAYMENT_FLOW: createPayment toman=$amountToman user=***${
                phone.takeLast(4)
            } gateway=$gateway env=test.sandbox ref=android"
        }

        val request =
            CreatePaymentRequest(
                toman = amountToman,
                gateway = gateway,
                user = phone,
                callbackUrl = callback,
            )

        val out = paymentRepository.createPayment(request)
        // Both error variants come back as ErrorState carrying the same error value.
        return when (out) {
            is ErrorState -> out
            is result.Error -> ErrorState(out.error)
            is Success -> {
                val resp = out.data
                if (!resp.ok) {
                    log.w { "PAYMENT_FLOW: createPayment response ok=false id=${resp.id}" }
                    ErrorState(ErrorKind.UNKNOWN)
                } else {
                    out
                }
            }
        }
    }
}
