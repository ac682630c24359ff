/*
 * User intent recording a join click, carrying an echo string.
 */
package app.campaign.chat

data class JoinClicked(val echo: String) : ChatIntent
