package app.ui.state

import instagram.Profile

/**
 * instagramProfile is independent of instagramStatus; nothing here keeps it equal to an Active
 * profile.
 */
data class ProfileUiState(
    val displayName: String,
    val avatarUrl: String?,
    val gender: String?,
    val birthdate: Long?,
    val isLoading: Boolean,
    val isError: Boolean,
    val instagramProfile: Profile?,
    val instagramStatus: InstagramStatus,
    val phoneNumber: String?
)
