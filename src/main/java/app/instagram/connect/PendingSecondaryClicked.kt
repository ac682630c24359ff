/*
 * Intent for the secondary action of the pending step, carrying an echo string.
 */
package app.instagram.connect

data class PendingSecondaryClicked(val echo: String): ConnectInstagramIntent
