/*
 * Holds one joined campaign's full detail, bundling optional paid coins, reel and video
 * submissions and time period with a slot list, the only property that cannot be null.
 */
package app.campaign.model2

data class JoinedCampaignDetail(
    val id: Long?,
    val title: String?,
    val brandName: String?,
    val cover: String?,
    val description: String?,
    val rules: String?,
    val participateStatus: String?,
    val detailStatus: String?,
    val detailTime: Long?,
    val paid: JoinedCampaignPaid?,
    val reel: JoinedCampaignReel?,
    val video: JoinedCampaignVideo?,
    val slots: ArrayList<CampaignSlot>,
    val timePeriod: CampaignTimePeriod?,
    val campaignStatus: String?,
)
