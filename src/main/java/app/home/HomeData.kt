package app.home

/** The home snapshot from GET /api/v1/home: the wallet, the user and the noting state. */
data class HomeData(
    val wallet: HomeWallet,
    val user: UserInfo,
    val noting: HomeNoting?,
)
