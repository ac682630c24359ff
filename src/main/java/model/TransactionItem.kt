package model

/** One row of the wallet's transaction list; [type] picks the detail section. */
data class TransactionItem(
    val coin: Int?,
    val createdAt: Long?,
    val id: Int?,
    val description: String?,
    val status: String?,
    val title: String?,
    val type: String?,
)
