/*
 * Aggregates a campaign's nullable details, its slot list and optional time period; only slots is
 * non-null, held as a mutable ArrayList.
 */
package app.campaign.model2

import java.util.ArrayList

data class CampaignDetail (
    val id : Long?,
    val title : String?,
    val brandName : String?,
    val cover : String?,
    val description : String?,
    val rules : String?,
    val campaignStatus : String?,
    val campaignTime : Long?,
    val joinStatus : String?,
    val slots : ArrayList<CampaignSlot>,
    val timePeriod: CampaignTimePeriod?
)
