/*
 * Same shape as CancelJoinResponse: an ok flag plus non-null message and reason.
 */
package app.campaign.model2

data class JoinCampaignResponse(val ok: Boolean, val message: String, val reason: String )
