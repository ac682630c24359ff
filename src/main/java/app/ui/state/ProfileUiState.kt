/*
 * Immutable profile UI state. Every field has a default, so ProfileUiState() is empty, not
 * loading, not in error, and has status NotConnected.
 */
package app.ui.state

import profilemodel.Profile

data class ProfileUiState(
    val displayName: String = "",
    val avatarUrl: String? = null,
    val gender: String? = null,
    val birthdate: Long? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val instagramProfile: Profile? = null,
    val instagramStatus: InstagramStatus = NotConnected,
    val phoneNumber: String? = null
)
