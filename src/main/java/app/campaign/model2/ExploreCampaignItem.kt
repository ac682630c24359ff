/*
 * Campaign summary for explore listings, carrying one optional slot summary; every field is
 * nullable.
 */
package app.campaign.model2

data class ExploreCampaignItem (
    val id : Long?,
    val title : String?,
    val image : String?,
    val brandName : String?,
    val campaignStatus : String?,
    val campaignTime : Long?,
    val joinStatus : String?,
    val slot : ExploreItemSlot?
)
