/*
 * Intent for the primary action of the pending step, carrying an echo string.
 */
package app.instagram.connect

data class PendingPrimaryClicked(val echo: String): ConnectInstagramIntent
