/*
 * User record with a Long id, name, image, gender, Long birthdate and status.
 */
package app.model

data class ConfirmOtpUser(
    val id: Long,
    val name: String,
    val image: String,
    val gender: String,
    val birthdate: Long,
    val status: String
)
