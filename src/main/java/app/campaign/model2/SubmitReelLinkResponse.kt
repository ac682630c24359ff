/*
 * Reports whether a reel link submission succeeded, with an optional reason.
 */
package app.campaign.model2

data class SubmitReelLinkResponse(
    val ok: Boolean,
    val reason: String?
)
