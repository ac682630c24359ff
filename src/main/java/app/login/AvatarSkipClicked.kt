/*
 * Login event named for skipping the avatar, carrying one echo string.
 */
package app.login

data class AvatarSkipClicked(val echo: String) : LoginEvent
