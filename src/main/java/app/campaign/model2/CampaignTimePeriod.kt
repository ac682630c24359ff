/*
 * Five nullable Long start and finish times for the join, publish and campaign phases.
 */
package app.campaign.model2

data class CampaignTimePeriod (
    val finishCampaignTime : Long?,
    val finishJoinTime : Long?,
    val finishPublishTime : Long?,
    val startJoinTime : Long?,
    val startPublishTime : Long?
)
