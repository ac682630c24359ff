package model

/** The server's answer to a cash-out request; [reason] tells why one was refused. */
data class CashoutResult(
    val ok: Boolean,
    val msg: String,
    val reason: String,
)
