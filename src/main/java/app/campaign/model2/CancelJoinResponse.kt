/*
 * Non-null result holding an ok flag, message text and reason text.
 */
package app.campaign.model2

data class CancelJoinResponse(val ok: Boolean, val message: String, val reason: String)
