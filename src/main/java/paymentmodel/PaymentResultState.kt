package paymentmodel

import payment.PaymentStatus

/** The payment sheet's state: the payment's status, id and coins, the gateway's answer and an error's text. */
data class PaymentResultState(
    val status: PaymentStatus = PaymentStatus.Idle,
    val paymentId: String? = null,
    val coinAmount: Int? = null,
    val ok: Boolean? = null,
    val error: String? = null,
)
