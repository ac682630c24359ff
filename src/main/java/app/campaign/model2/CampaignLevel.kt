/*
 * Follower-count tier with image, title and sequence; every field may be null.
 */
package app.campaign.model2

data class CampaignLevel (
    val image : String?,
    val maxFollowers : Int?,
    val minFollowers : Int?,
    val sequence : Int?,
    val title : String?
)
