/*
 * Holds an ordered table of step names with step numbers and maps a joined item's participation
 * text to a PaymentStatus.
 */
package event.state

import app.campaign.model2.JoinedCampaignItem

/**
 * A list of pairs rather than a map, so order is kept and two names can share a number, as
 * approval and video share 1.
 */
val statusCodes: List<Pair<String, Int>> = listOf(
    "membership" to 0,
    "approval" to 1,
    "video" to 1,
    "publish" to 2,
    "pay" to 3,
    "failed" to 3,
)

/**
 * Input is trimmed and then lowercased with Kotlin's locale-independent lowercase, so " Paid "
 * becomes Paid, and null or any unlisted text becomes Unknown.
 */
fun JoinedCampaignItem.parseStatus(): PaymentStatus =
    this.participateStatus?.trim()?.lowercase()
        ?.let { value ->
            when (value) {
                "pending_approval" -> PaymentStatus.PendingApproval
                "pending_payment" -> PaymentStatus.PendingPayment
                "pending_publishment" -> PaymentStatus.PendingPublishment
                "paid" -> PaymentStatus.Paid
                "failed" -> PaymentStatus.Failed
                "cancelled" -> PaymentStatus.Cancelled
                else -> PaymentStatus.Unknown
            }
        }
        ?: PaymentStatus.Unknown
