/*
 * Records a submitted video's media references with its review status, notes and times.
 */
package app.campaign.model2

data class JoinedCampaignVideo(
    val image: String?,
    val manifest: String?,
    val preview: String?,
    val reviewNotes: String?,
    val status: String?,
    val reviewedAt: Long?,
    val sentAt: Long?
)
