package model

/** The transaction detail sheet: loading, then either the detail or the error's text. */
data class TransactionDetailState(
    val isLoading: Boolean,
    val error: String?,
    val data: TransactionDetail?,
)
