package app.ui.state

import instagram.Profile

/**
 * Carries the linked profile; equality covers the whole profile.
 */
data class Active(val profile: Profile) : InstagramStatus
