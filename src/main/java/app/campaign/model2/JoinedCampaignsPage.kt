/*
 * Wraps one page of joined campaign items with paging links, counts and current level.
 */
package app.campaign.model2

data class JoinedCampaignsPage(
    val links: PageLinks,
    val meta: PageMeta,
    val currentLevel: CampaignLevel?,
    val items: ArrayList<JoinedCampaignItem>
)
