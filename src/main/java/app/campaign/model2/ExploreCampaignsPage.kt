/*
 * One page of explore items with required links and meta, and an optional current level.
 */
package app.campaign.model2

import java.util.ArrayList

data class ExploreCampaignsPage (
    val links : PageLinks,
    val meta : PageMeta,
    val currentLevel : CampaignLevel?,
    val items : ArrayList<ExploreCampaignItem>
)
