package app.home

/** The user of the home snapshot: the user type and the invite code the user joined with. */
data class UserInfo(
    val role: String?,
    val inviteCode: String?,
)
