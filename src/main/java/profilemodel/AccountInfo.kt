package profilemodel

/** One level of the follower ladder; either bound may be missing. */
data class AccountInfo(
    val id: Long?,
    val sequence: Int?,
    val title: String?,
    val minFollowers: Int?,
    val maxFollowers: Int?
)
