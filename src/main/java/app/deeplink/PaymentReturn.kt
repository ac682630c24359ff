package app.deeplink

import deeplink.DeepLink

/**
 * Deep link that returns from a payment. Both values are read from the link's
 * query and are null when missing.
 */
data class PaymentReturn(
    val paymentId: String?,
    val success: Boolean?,
) : DeepLink {
    override fun toString(): String = "PaymentReturn(paymentId=" + paymentId + "" + success + ")"
}
