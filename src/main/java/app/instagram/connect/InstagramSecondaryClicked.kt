/*
 * Intent for the secondary action of the Instagram step, carrying an echo string.
 */
package app.instagram.connect

data class InstagramSecondaryClicked(val echo: String): ConnectInstagramIntent
