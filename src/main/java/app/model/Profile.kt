/*
 * Profile record with the same field names and types as ConfirmOtpUser.
 */
package app.model

data class Profile(
    val id: Long,
    val name: String,
    val image: String,
    val gender: String,
    val birthdate: Long,
    val status: String
)
