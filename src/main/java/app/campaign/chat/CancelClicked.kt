/*
 * User intent recording a cancel click, carrying an echo string.
 */
package app.campaign.chat

data class CancelClicked(val echo: String) : ChatIntent
