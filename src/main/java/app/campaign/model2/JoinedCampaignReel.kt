/*
 * Records a submitted reel link with its review status, notes and times.
 */
package app.campaign.model2

data class JoinedCampaignReel(
    val link: String?,
    val reviewNotes: String?,
    val status: String?,
    val reviewedAt: Long?,
    val sentAt: Long?
)
