/*
 * Pairs the optional bonus and reward coin amounts of a joined campaign.
 */
package app.campaign.model2

data class JoinedCampaignPaid(
    val bonusCoin: Int?,
    val rewardCoin: Int?
)
