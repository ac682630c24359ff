package app.campaign.model2

/** A campaign's contract: the intro text and its clauses, in the order the server sends them. */
data class ContractResult(
    val intro: String,
    val clauses: List<CampaignContractClause>,
)
