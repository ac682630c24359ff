package transactiondetail

/** The transaction that the detail sheet shows, as the list row gave it, and the wallet's balance. */
data class TransactionDetailArgs(
    val id: Int,
    val type: String,
    val coinBalance: Int,
    val transactionCoin: Int? = null,
    val transactionCreatedAt: Long? = null,
    val transactionDescription: String? = null,
    val transactionStatus: String? = null,
    val transactionTitle: String? = null,
)
