/*
 * Purchase outcome: success flag, PurchaseError reason, optional message text.
 */
package app.noting.model

data class NotingPurchaseResult(
    val ok: Boolean,
    val reason: PurchaseError,
    val message: String?,
)
