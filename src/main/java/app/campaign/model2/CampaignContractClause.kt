/*
 * Immutable contract clause value; only its id may be null.
 */
package app.campaign.model2

data class CampaignContractClause (
    val id : Long?,
    val title : String,
    val content : String,
)
