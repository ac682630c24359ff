/*
 * Reduced slot view holding capacity, used participations and reward, each nullable.
 */
package app.campaign.model2

data class ExploreItemSlot (
    val maxParticipations : Int?,
    val usedParticipations : Int?,
    val rewardNotCoin : Int?
)
