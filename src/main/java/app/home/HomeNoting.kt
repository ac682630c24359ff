package app.home

/** The noting state of the home snapshot. */
data class HomeNoting(
    val status: HomeStatus,
    val category: NotingCategory,
    val price: Int,
    val xp: Int,
    val maxXp: Int,
)
