package profilemodel

/** The user's Instagram connection as GET /api/v1/profile/instagram answers it. */
data class Profile(
    val instagram: InstagramAccount?,
    val currentLevel: AccountInfo?,
    val levels: List<AccountInfo>,
    val status: String?,
    val reviewNotes: String?,
    val username: String?
)
