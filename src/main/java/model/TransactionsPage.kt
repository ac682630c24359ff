package model

import app.campaign.model2.PageLinks
import app.campaign.model2.PageMeta

/** One page of the wallet's transactions with the server's paging links and counts. */
data class TransactionsPage(
    val links: PageLinks,
    val meta: PageMeta,
    val items: List<TransactionItem>,
)
