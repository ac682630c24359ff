/*
 * An InstagramStatus variant whose only data is a Profile.
 */
package app.ui.state

import profilemodel.Profile

data class Active(val profile: Profile) : InstagramStatus
