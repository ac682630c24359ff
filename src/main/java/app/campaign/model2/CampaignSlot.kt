/*
 * Participation slot with follower bounds, capacity counters, reward and optional bonus; every
 * field is nullable.
 */
package app.campaign.model2

data class CampaignSlot (
    val bonus : CampaignSlotBonus?,
    val maxFollowers : Int?,
    val maxParticipations : Int?,
    val minFollowers: Int?,
    val rewardNotcoin : Int?,
    val sequence : Int?,
    val title : String?,
    val usedParticipations : Int?
)
