/*
 * Login event carrying a picked avatar's file name, MIME type and raw bytes.
 */
package app.login

data class AvatarPicked(
    val fileName: String,
    val mimeType: String,
    val bytes: ByteArray
) : LoginEvent
