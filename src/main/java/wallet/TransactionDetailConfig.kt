package wallet

/** The wallet's detail slot showing one transaction; saved and restored by [TxDetailSlotSerializer]. */
data class TransactionDetailConfig(
    val id: Int,
    val type: String,
    val coinBalance: Int,
    val transactionCoin: Int? = null,
    val transactionCreatedAt: Long? = null,
    val transactionDescription: String? = null,
    val transactionStatus: String? = null,
    val transactionTitle: String? = null,
) : DetailConfig
