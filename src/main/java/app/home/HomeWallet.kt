package app.home

/** The wallet of the home snapshot: coin balance, coin rate and the balance in toman. */
data class HomeWallet(
    val coinBalance: Int,
    val rate: Double,
    val tomanValue: Double,
)
