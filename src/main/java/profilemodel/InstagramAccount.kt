package profilemodel

/** The connected Instagram account's public figures. */
data class InstagramAccount(
    val username: String?,
    val bio: String?,
    val profileImage: String?,
    val postCount: Int?,
    val followerCount: Int?,
    val followingCount: Int?,
    val isPublic: Boolean?,
    val updatedAt: Long?,
    val name: String?
)
