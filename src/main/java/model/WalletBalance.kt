package model

/** The wallet's balance card: coins held, the toman rate of one coin and their toman value. */
data class WalletBalance(
    val coinBalance: Int,
    val rate: Double,
    val tomanValue: Double,
)
