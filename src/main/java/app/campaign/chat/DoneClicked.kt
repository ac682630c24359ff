/*
 * User intent recording a done click, carrying an echo string.
 */
package app.campaign.chat

data class DoneClicked(val echo: String) : ChatIntent
