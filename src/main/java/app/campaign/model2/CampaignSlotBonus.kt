/*
 * Extra coin and view amounts a CampaignSlot may carry, both nullable.
 */
package app.campaign.model2

data class CampaignSlotBonus (
    val coin : Int?,
    val view : Int?
)
